/*
 * Confirm-button handler for the settings exit dialog: it calls the activity's exit method first,
 * then dismisses the dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

class SettingExitConfirmListener implements android.content.DialogInterface.OnClickListener {

	final CenterSettingActivity activity;

	SettingExitConfirmListener(CenterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exit();
		dialog.dismiss();
	}
}
