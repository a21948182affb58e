/*
 * Sends the add request for the member information screen and passes the parsed AddPlantData reply
 * to the activity's showDialog before cancelling the activity's dialog.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.ServiceCenter.AddPlantData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

// 增加任务
class AddPlantTask extends JGHttpAsyncTask<AddPlantData> {

    final CenterProAddMemberInforActivity activity;

    AddPlantTask(CenterProAddMemberInforActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(AddPlantData response) {
        activity.showDialog(response);
        activity.dialog.cancel();
    }

    /**
     * Each error overload runs the base handler first and then cancels the same dialog. This way
     * the dialog closes whether the request succeeds, is rejected or throws.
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
