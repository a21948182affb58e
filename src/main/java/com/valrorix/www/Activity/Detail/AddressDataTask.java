/*
 * Fetches address data over HTTP for DetailAddAddressActivity and passes the parsed AddressData to
 * the activity's showDialog. On either kind of error, it runs the base error handling and then
 * cancels the activity's dialog.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AddressDataTask extends JGHttpAsyncTask<AddressData> {

    AddressDataTask(DetailAddAddressActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(AddressData addressData) {
        this.activity.showDialog(addressData);
    }

    final DetailAddAddressActivity activity;

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        // Cancels the dialog the activity holds, so it does not stay open after a failed request.
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }
}
