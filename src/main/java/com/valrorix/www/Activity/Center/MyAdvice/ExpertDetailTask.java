/*
 * Requests expert details for AcceptAdvanceActivity. Whether the request succeeds or fails, it
 * only closes the activity's requestDialog; the returned ExpertDetail is not read here.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertDetailTask extends JGHttpAsyncTask<ExpertDetail> {
    final AcceptAdvanceActivity activity;

    ExpertDetailTask(AcceptAdvanceActivity activity, String route, Context context, boolean global,
                     boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertDetail bean) {
        // requestDialog must be set on the activity before execute, because every callback here
        // cancels it.
        activity.requestDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        activity.requestDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        activity.requestDialog.cancel();
    }
}
