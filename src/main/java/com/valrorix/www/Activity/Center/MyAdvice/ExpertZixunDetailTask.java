/*
 * Loads one consultation's detail for CenterExpertMyzixunDetailActivity. It passes the parsed
 * ExpertZixun to the activity's setDetail, then closes the progress dialog. Both error handlers
 * call the base class handler before closing the dialog, so the dialog is dismissed on success and
 * on either failure.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertZixun;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 专家详情task
 */
class ExpertZixunDetailTask extends JGHttpAsyncTask<ExpertZixun> {
    private final CenterExpertMyzixunDetailActivity activity;

    ExpertZixunDetailTask(CenterExpertMyzixunDetailActivity centerExpertMyzixunDetailActivity, String route, Context context, boolean global, boolean init,
                                Class<?>... classes) {
        super(route, context, global, init, classes);
        this.activity = centerExpertMyzixunDetailActivity;
    }

    @Override
    public void postExecute(ExpertZixun result) {

        activity.setDetail(result);
        activity.dialog.cancel();

    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }

}
