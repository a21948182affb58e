/*
 * Requests one expert's details and passes the ExpertDetail result to
 * HomeExpertDetailActivity.setData. The activity's progressDialog is cancelled after setData
 * returns, and also on both error paths, so the spinner clears whatever the outcome of the
 * request.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertDetailTask2 extends JGHttpAsyncTask<ExpertDetail>
{
	final HomeExpertDetailActivity activity;

	ExpertDetailTask2(HomeExpertDetailActivity activity,String route,Context context,boolean global,boolean init,Class<?>... classes)
	{
		super(route,context,global,init,classes);
		this.activity=activity;
	}

	@Override
	public void postExecute(ExpertDetail t)
	{
		activity.setData(t);
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(Exception e)
	{
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(ErrorRequest errorRequest)
	{
		super.onError(errorRequest);
		activity.progressDialog.cancel();
	}
}
