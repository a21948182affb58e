/*
 * Fetches a page of expert search results for HomeFindExpertActivity and hands it to setListData.
 * pageNum is advanced only after a successful page, so a failed request leaves the counter
 * unchanged. The requestDialog is cancelled on every path.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Home.AskExpert;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class FindExpertListTask extends JGHttpAsyncTask<AskExpert>
{
	final HomeFindExpertActivity activity;

	FindExpertListTask(HomeFindExpertActivity activity,String route,Context context,boolean global,boolean init,Class<?>... classes)
	{
		super(route,context,global,init,classes);
		this.activity=activity;
	}

	@Override
	public void postExecute(AskExpert t)
	{
		activity.setListData(t);
		activity.pageNum++;
		activity.requestDialog.cancel();
	}

	@Override
	public void onError(Exception e)
	{
		activity.requestDialog.cancel();
	}

	@Override
	public void onError(ErrorRequest errorRequest)
	{
		super.onError(errorRequest);
		activity.requestDialog.cancel();
	}
}
