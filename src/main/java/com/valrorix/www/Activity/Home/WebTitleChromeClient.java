/*
 * Copies each page title the WebView reports into HomeURLActivity's title view, after the base
 * class's handling.
 */
package com.valrorix.www.Activity.Home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebTitleChromeClient extends WebChromeClient {
	final HomeURLActivity activity;

	WebTitleChromeClient(HomeURLActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleView.setText(title);
	}
}
