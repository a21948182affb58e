/*
 * Submits an expert application for CenterExpertApplyActivity. On success it calls the activity's
 * showtoast and then cancels progressDialog; on either error path it only cancels progressDialog.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertInfo;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertInfoApplyTask extends JGHttpAsyncTask<ExpertInfo> {
    final CenterExpertApplyActivity activity;

    ExpertInfoApplyTask(CenterExpertApplyActivity activity, String route, Context context, boolean global,
                        boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertInfo bean) {
        // showtoast runs before the dialog is cancelled, and the ExpertInfo result itself is not
        // used.
        activity.showtoast();
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        activity.progressDialog.cancel();
    }
}
