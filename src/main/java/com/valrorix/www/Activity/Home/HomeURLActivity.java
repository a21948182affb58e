/*
 * Shows a web page from the "URLSTR" intent extra with the stored "jsessionId" appended as a query
 * parameter. Three helpers are attached: UrlWebViewClient decides where tapped links open,
 * WebTitleChromeClient copies page titles into the title bar, and BackClickListener closes the
 * screen. sessionSuffix is package-visible so that UrlWebViewClient can add it to links it reopens
 * here.
 */
package com.valrorix.www.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

import app.data.PrefsHelper;

public class HomeURLActivity extends ActivityBase
{

	/**
	 * 导航返回键
	 */
	private ImageView backButton;// 返回按钮
	TextView titleView;
	/**
	 * 网页
	 */
	private WebView webView;
	private Intent intent;
	private String url;
	private String fullUrl;
	String sessionSuffix;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_url);
		findViewById();
		// The suffix starts with "&", so URLSTR is expected to carry a query already; for example
		// "…/p?a=1" becomes "…/p?a=1&jsessionId=abc".
		sessionSuffix = "&jsessionId="
				+ PrefsHelper.getString(this, "jsessionId");
		intent = getIntent();
		url = intent.getStringExtra("URLSTR");
		webView.setVerticalScrollbarOverlay(true);
		// ---启用支持javascript
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		fullUrl = url + sessionSuffix;
		webView.setWebViewClient(new UrlWebViewClient(this));
		webView.loadUrl(url + "&jsessionId="
				+ PrefsHelper.getString(this, "jsessionId"));

		// This plain client is in place only briefly, because initView on the next line replaces
		// it with WebTitleChromeClient.
		webView.setWebChromeClient(new WebChromeClient());
		initView();
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void findViewById()
	{
		backButton = (ImageView) findViewById(R.id.nsUrlIVBack);
		titleView = (TextView) findViewById(R.id.nsUrlTVTitle);
		webView = (WebView) findViewById(R.id.nsUrlWEBContent);
	}

	@Override
	protected void initView()
	{
		WebChromeClient mWebChromeClient = new WebTitleChromeClient(this);
		webView.setWebChromeClient(mWebChromeClient);
	}
}
