/*
 * Loads region data for CenterExpertApplyActivity and hands the result to the activity's
 * showDialog. Either onError overload cancels the activity's dialog.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AddressDataTask extends JGHttpAsyncTask<AddressData> {
    final CenterExpertApplyActivity activity;

    AddressDataTask(CenterExpertApplyActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * Passes the region data to the activity's picker dialog.
     */
    @Override
    public void postExecute(AddressData bean) {
        activity.showDialog(bean);
    }

    /**
     * Both error overloads run the base handling first and then cancel activity.dialog. The
     * activity must have created that dialog before execute is called, or these lines throw.
     */
    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }
}
