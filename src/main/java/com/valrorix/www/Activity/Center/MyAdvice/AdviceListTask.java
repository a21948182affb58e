/*
 * HTTP task for the advice list page. On success it hands the result's question list to the
 * activity, advances the activity's page counter and closes its progress dialog. Both error paths
 * close the dialog too; only the ErrorRequest path also runs the base class handler first.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.AskQuestionList;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 *我的建议列表task
 * 
 */
class AdviceListTask extends JGHttpAsyncTask<AskQuestionList> {
    private final CenterMyAdviceListActivity activity;

    AdviceListTask(CenterMyAdviceListActivity centerMyAdviceListActivity, String route, Context context, boolean global, boolean init, Class<?>... classes) {
        super(route, context, global, init, classes);
        this.activity = centerMyAdviceListActivity;
    }

    @Override
	public void postExecute(AskQuestionList result) {
    	activity.setListData(result.getQuesion());
    	
    	// Incremented only after a successful load, so an error leaves the page number unchanged.
    	activity.page++;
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
