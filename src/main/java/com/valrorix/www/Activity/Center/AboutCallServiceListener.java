/*
 * Dialog button handler on the about screen that places a phone call to a fixed number through
 * BaseUtil.Call, then closes the dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

import com.prinetec.www.codes.utils.tools.other.BaseUtil;

class AboutCallServiceListener implements DialogInterface.OnClickListener {

	final CenterAboutActivity activity;

	AboutCallServiceListener(CenterAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BaseUtil.Call(activity, "4000000000");
		dialog.dismiss();
	}
}
