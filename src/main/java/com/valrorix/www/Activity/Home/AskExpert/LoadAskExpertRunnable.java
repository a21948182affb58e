/*
 * Calls getData on HomeAskExpertActivity and then loadComplete on its expertListView, in that
 * order.
 */
package com.valrorix.www.Activity.Home.AskExpert;

class LoadAskExpertRunnable implements Runnable
{
	final HomeAskExpertActivity activity;

	LoadAskExpertRunnable(HomeAskExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run()
	{
		activity.getData();
		activity.expertListView.loadComplete();
	}
}
