/*
 * Cancel-button handler for the settings dialog; clicking it only dismisses the dialog and leaves
 * the activity untouched.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

class SettingCancelListener implements android.content.DialogInterface.OnClickListener {

	final CenterSettingActivity activity;

	SettingCancelListener(CenterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
