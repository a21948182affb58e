/*
 * Submits a free question for HomeFreeAskActivity. On success it opens CenterMyAdviceListActivity
 * and cancels the activity's requestDialog. Both error paths first run the base handler, then
 * cancel the same dialog. The returned QuestionID is not read.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.Center.MyAdvice.CenterMyAdviceListActivity;
import com.valrorix.www.Entity.Center.AskExpert.QuestionID;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class FreeQuestionTask extends JGHttpAsyncTask<QuestionID> {
    final HomeFreeAskActivity activity;
    FreeQuestionTask(HomeFreeAskActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * requestDialog is created in sureSend just before execute, so it is non-null by the time any
     * callback fires.
     */
    @Override
    public void postExecute(QuestionID entity) {
        ActivityUtils.activityJump(activity, CenterMyAdviceListActivity.class, true, true);
        activity.requestDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.requestDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        activity.requestDialog.cancel();
    }
}
