/*
 * Calls findExpert on the activity and then loadComplete on its expertList, in that order.
 */
package com.valrorix.www.Activity.Home.AskExpert;

class FindExpertRunnable implements Runnable
{
	final HomeFindExpertActivity activity;

	FindExpertRunnable(HomeFindExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run()
	{
		activity.findExpert();
		activity.expertList.loadComplete();
	}
}
