/*
 * Loads a message detail for CenterExpertMyMessageAskActivity but reads nothing from the returned
 * ExpertMessageDetail. Every callback, on success or either error, only cancels the activity's
 * dialog after any base handling.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessageDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertMessageDetailAskTask extends JGHttpAsyncTask<ExpertMessageDetail> {
    final CenterExpertMyMessageAskActivity activity;

    ExpertMessageDetailAskTask(CenterExpertMyMessageAskActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertMessageDetail bean) {
        // dialog must be assigned before execute, because all three paths call cancel on it.
        activity.dialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }
}
