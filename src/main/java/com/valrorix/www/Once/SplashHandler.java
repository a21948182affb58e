/*
 * Delivers SplashActivity's start signal: after the default handling, every message runs
 * navigateOnStart, whatever its code.
 */
package com.valrorix.www.Once;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.navigateOnStart();
	}
}
