/*
 * Dialog button handler for the about screen; a click closes the dialog and takes no other action
 * on the activity.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

class AboutDismissListener implements android.content.DialogInterface.OnClickListener {

	final CenterAboutActivity activity;

	AboutDismissListener(CenterAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
