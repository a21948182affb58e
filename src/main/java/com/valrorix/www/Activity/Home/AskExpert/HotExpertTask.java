/*
 * Loads a page of experts for HomeAskExpertActivity and passes it to setListData, and only after
 * that advances currentPage, so a failed request leaves the page counter where it was.
 * progressDialog is cancelled on success and on both error paths.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Home.AskExpert;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class HotExpertTask extends JGHttpAsyncTask<AskExpert>
{
	final HomeAskExpertActivity activity;

	HotExpertTask(HomeAskExpertActivity activity,String route,Context context,boolean global,boolean init,Class<?>... classes)
	{
		super(route,context,global,init,classes);
		this.activity=activity;
	}

	@Override
	public void postExecute(AskExpert t)
	{
		activity.setListData(t);
		activity.currentPage++;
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
