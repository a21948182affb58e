/*
 * Request task for CenterExpertMyzixunDetailActivity whose result object is never read. A
 * successful response clears the activity's question input box and closes its progress dialog.
 * Either error path only closes the dialog, leaving the typed text in place. The ErrorRequest path
 * also runs the base class handler first.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 专家详情task
 */
class ExpertDetailTask2 extends JGHttpAsyncTask<ExpertDetail> {
    private final CenterExpertMyzixunDetailActivity activity;

    ExpertDetailTask2(CenterExpertMyzixunDetailActivity centerExpertMyzixunDetailActivity, String route, Context context, boolean global, boolean init,
                            Class<?>... classes) {
        super(route, context, global, init, classes);
        this.activity= centerExpertMyzixunDetailActivity;
    }

    @Override
    public void postExecute(ExpertDetail result) {

        activity.questionInput.setText("");
        activity.dialog.cancel();

    }

    @Override
    public void onError(Exception e) {
        activity.dialog.cancel();
    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        activity.dialog.cancel();
    }

}
