package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * Posts a question in the thread; the reply (read as ExpertDetail) is discarded. Its only effect is closing
 * progressDialog, which must be set before execute.
 */
class PutQuestionTask extends JGHttpAsyncTask<ExpertDetail> {
    final HomeAskDetailActivity activity;
    PutQuestionTask(HomeAskDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertDetail entity) {
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        activity.progressDialog.cancel();
    }
}
