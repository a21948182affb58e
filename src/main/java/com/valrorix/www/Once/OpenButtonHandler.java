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
		// 0 and 1 match MSG_SHOW_OPEN and MSG_HIDE_OPEN. Any other code is ignored.
		if (msg.what == 0) {
			activity.openButton.setVisibility(View.VISIBLE);
		} else if (msg.what == 1) {
			activity.openButton.setVisibility(View.GONE);
		}
	}
}
