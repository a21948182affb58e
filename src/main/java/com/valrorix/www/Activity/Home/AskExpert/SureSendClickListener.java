/*
 * View click handler that forwards every click to HomeFreeAskActivity.sureSend without checking
 * which view was clicked.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.View;

class SureSendClickListener implements View.OnClickListener
{
	final HomeFreeAskActivity activity;

	SureSendClickListener(HomeFreeAskActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.sureSend();
	}
}
