/*
 * Dialog button handler that calls sendAsk on HomeAskSoonActivity and then dismisses the dialog,
 * whichever button it is bound to.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.DialogInterface;

class SendAskClickListener implements DialogInterface.OnClickListener
{
	final HomeAskSoonActivity activity;

	SendAskClickListener(HomeAskSoonActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog,int which)
	{
		activity.sendAsk();
		dialog.dismiss();
	}
}
