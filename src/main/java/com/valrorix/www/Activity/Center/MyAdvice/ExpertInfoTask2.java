/*
 * Fetches expert verification info for CenterIdentityActivity. On success it stores the returned
 * status in the activity's expertState field and closes the progress dialog. Errors only close the
 * dialog, so expertState keeps whatever value it had before. Only the ErrorRequest path also calls
 * the base class handler.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertInfo;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 验证task
 */
class ExpertInfoTask2 extends JGHttpAsyncTask<ExpertInfo> {
    private final CenterIdentityActivity activity;

    ExpertInfoTask2(CenterIdentityActivity centerIdentityActivity, String route, Context context, boolean global, boolean init,
                          Class<?>... classes) {
        super(route, context, global, init, classes);
        this.activity = centerIdentityActivity;
    }

    @Override
	public void postExecute(ExpertInfo result) {
		activity.expertState=result.getStatus();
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
