/*
 * Copies each page title WebView reports into the title view of the owning balance-rule activity,
 * whose titleView must already be set when a page loads.
 */
package com.valrorix.www.Activity.Center;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页加载时把网页标题显示到标题栏
 */
class ProgressChromeClient extends WebChromeClient {
	final CenterMyBalanceRuleActivity activity;

	ProgressChromeClient(CenterMyBalanceRuleActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleView.setText(title);
	}
}
