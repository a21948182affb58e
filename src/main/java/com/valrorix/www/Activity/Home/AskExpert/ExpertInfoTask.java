/*
 * Fetches an ExpertDetail for HomeAskDetailActivity and passes it to setDatas. Every outcome,
 * success or either error path, cancels the activity's progressDialog, so that dialog must exist
 * before the task runs or the callbacks throw.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertInfoTask extends JGHttpAsyncTask<ExpertDetail> {
    final HomeAskDetailActivity activity;
    ExpertInfoTask(HomeAskDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertDetail entity) {
        activity.setDatas(entity);
        activity.progressDialog.cancel();
    }

    /**
     * Skips super, so an exception gives no base-class feedback.
     */
    @Override
    public void onError(Exception e) {
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        activity.progressDialog.cancel();
    }
}
