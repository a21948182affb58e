/*
 * Dialog button handler that only dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener
{
	final HomeAskSoonActivity activity;

	DismissDialogClickListener(HomeAskSoonActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog,int which)
	{
		dialog.dismiss();
	}
}
