/*
 * Keeps every clicked link inside the same WebView by loading its URL there and returning true, so
 * WebView does not hand the URL elsewhere.
 */
package com.valrorix.www.Activity.Center;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内的链接在本WebView中打开
 */
class PageLoadClient extends WebViewClient {
	final CenterMyBalanceRuleActivity activity;

	PageLoadClient(CenterMyBalanceRuleActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
