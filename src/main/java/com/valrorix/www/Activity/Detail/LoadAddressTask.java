/*
 * Fetches region data for the dispatch-address screen and hands the parsed AddressData to its
 * showDialog. On either kind of error the base handling runs first, and then the screen's dialog
 * is cancelled.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class LoadAddressTask extends JGHttpAsyncTask<AddressData> {

    final DetailDispatchAddressActivity activity;

    LoadAddressTask(DetailDispatchAddressActivity detailDispatchAddressActivity, String route, Context context, boolean global, boolean init, Class<AddressData>... classes) {
        super(route, context, global, init, classes);
        activity = detailDispatchAddressActivity;
    }

    @Override
    public void postExecute(AddressData result) {
        activity.showDialog(result);
    }

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        // Cancelled after the base handler, so a failed load doesn't leave the screen's dialog
        // open.
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }
}
