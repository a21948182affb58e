/*
 * Applies FirstHelpActivity's open-button codes: MSG_SHOW_OPEN makes the button visible and
 * MSG_HIDE_OPEN takes it out of layout with GONE. PageChangeListener posts these codes with a
 * delay, so the change lags the swipe.
 */
package com.valrorix.www.Once;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OpenButtonHandler extends Handler{
    final FirstHelpActivity activity;

   OpenButtonHandler(FirstHelpActivity activity) {
	    this.activity=activity;
    }

	public void handleMessage(Message msg) {
		// Any other code is ignored.
		if (msg.what == FirstHelpActivity.MSG_SHOW_OPEN) {
			activity.openButton.setVisibility(View.VISIBLE);
		} else if (msg.what == FirstHelpActivity.MSG_HIDE_OPEN) {
			activity.openButton.setVisibility(View.GONE);
		}
	}
}
