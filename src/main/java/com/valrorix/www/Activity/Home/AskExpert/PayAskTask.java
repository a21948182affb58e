/*
 * Submits a paid question from HomeAskSoonActivity. On success it opens HomeAskDetailActivity for
 * the new question, and progressDialog is cancelled on every outcome.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Entity.Center.AskExpert.QuestionID;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class PayAskTask extends JGHttpAsyncTask<QuestionID>
{
	final HomeAskSoonActivity activity;

	PayAskTask(HomeAskSoonActivity activity,String route,Context context,boolean global,boolean init,Class<?>... classes)
	{
		super(route,context,global,init,classes);
		this.activity=activity;
	}

	@Override
	public void postExecute(QuestionID t)
	{
		// The trailing strings go in key, value order. They are the returned question id under
		// "questionId", the expert id read from this activity's own "expertId" extra under
		// "expert_id", "status" set to "1", and a last pair keyed "true" with the value "2".
		ActivityUtils.activityJump(activity,HomeAskDetailActivity.class,true,true,"questionId",t.getQuestionId(),"expert_id",activity.getIntent().getStringExtra("expertId"),"status","1","true","2");
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(Exception e)
	{
		super.onError(e);
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(ErrorRequest errorRequest)
	{
		super.onError(errorRequest);
		activity.progressDialog.cancel();
	}
}
