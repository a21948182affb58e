/*
 * Loads a page of expert messages for CenterExpertMyMessageActivity. On success it hands the
 * result to setData, moves the activity's page counter up and cancels progressDialog. On either
 * error, page is left unchanged and only the dialog is cancelled.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessage;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertMessageTask extends JGHttpAsyncTask<ExpertMessage> {
    final CenterExpertMyMessageActivity activity;

    ExpertMessageTask(CenterExpertMyMessageActivity activity, String route, Context context, boolean global,
                      boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertMessage mBean) {
        activity.setData(mBean);
        // page moves up only after setData, by one step for each successful response.
        activity.page++;
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.progressDialog.cancel();
    }
}
