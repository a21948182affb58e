/*
 * Decides where a link tapped in HomeURLActivity opens, based on its scheme and its host.
 */
package com.valrorix.www.Activity.Home;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.Center.CenterWebviewActivity;

class UrlWebViewClient extends WebViewClient {
	final HomeURLActivity activity;

	UrlWebViewClient(HomeURLActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Links that are not http or https, such as custom schemes, are sent as a VIEW intent with
		// their URI to CenterWebviewActivity.
		if ((!url.startsWith("http:")) && (!url.startsWith("https:"))) {
			Intent intent = new Intent(activity,
					CenterWebviewActivity.class);
			intent.setAction("android.intent.action.VIEW");
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			activity.startActivity(intent);
			return true;
		}
		String host = Uri.parse(url).getHost();
		String home = activity.getIntent().getStringExtra("URLSTR");
		// A link to another host opens in this page, without the session id.
		if (host == null || home == null || !host.equalsIgnoreCase(Uri.parse(home).getHost())) {
			return false;
		}
		ActivityUtils.activityJump(
				activity,
				HomeURLActivity.class,
				false,
				true,
				"URLSTR",
				url + activity.sessionSuffix);
		return true;
	}
}
