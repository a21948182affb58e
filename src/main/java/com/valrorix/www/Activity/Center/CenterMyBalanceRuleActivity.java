/*
 * Shows a web page in a WebView with JavaScript enabled, taking its address from the launching
 * intent's "URLSTR" extra, and loads that same address again each time the activity restarts.
 * onCreate binds the views first because every later step uses webView. It then loads the page,
 * attaches the page and chrome clients, and wires the back button.
 */
package com.valrorix.www.Activity.Center;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

public class CenterMyBalanceRuleActivity extends ActivityBase {

    private ImageView backButton;
    private Intent intent;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_url);
        findViewById();
        intent = getIntent();
        // url keeps this value for the life of the activity; loadUrl reuses it on every restart.
        url = intent.getStringExtra("URLSTR");
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageLoadClient(this));
        webView.loadUrl(url);
        // Replaced right away by initView, which installs ProgressChromeClient; only the last
        // setWebChromeClient call stays in effect.
        webView.setWebChromeClient(new WebChromeClient());
        initView();
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void findViewById() {
        backButton = (ImageView) findViewById(R.id.nsUrlIVBack);
        titleView = (TextView) findViewById(R.id.nsUrlTVTitle);
        webView = (WebView) findViewById(R.id.nsUrlWEBContent);
    }

    @Override
    protected void initView() {
        ProgressChromeClient progressClient = new ProgressChromeClient(this);
        webView.setWebChromeClient(progressClient);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadUrl();
    }

    TextView titleView;
    private WebView webView;

    public void loadUrl() {
        webView.loadUrl(url);
    }
}
