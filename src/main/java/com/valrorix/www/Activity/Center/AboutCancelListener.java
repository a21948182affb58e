/*
 * Dialog button handler for the about screen whose click does nothing but dismiss the dialog it
 * belongs to.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

class AboutCancelListener implements DialogInterface.OnClickListener {

	final CenterAboutActivity activity;

	AboutCancelListener(CenterAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
