/*
 * Loads one more page of the user's evaluations over HTTP for CenterMyEvaluationActivity. On
 * success it passes the data to the activity's list, advances its pageNo and closes its progress
 * dialog. The two error handlers run the base handling first and then close the same dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.NoEvaluvtionData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 我的评价点击加载更多异步加载
 */
class MyEvaluationHttpTask extends JGHttpAsyncTask<NoEvaluvtionData> {
    final CenterMyEvaluationActivity activity;

    MyEvaluationHttpTask(CenterMyEvaluationActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(NoEvaluvtionData args) {
        activity.setListData(args);
        // pageNo advances only here; the error handlers leave it unchanged.
        activity.pageNo++;
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest request) {
        super.onError(request);
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.progressDialog.cancel();
    }
}
