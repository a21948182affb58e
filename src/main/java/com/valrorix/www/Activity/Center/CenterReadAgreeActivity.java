/*
 * Loads the registration agreement page from the server into a WebView, with JavaScript enabled
 * and link navigation kept inside the view.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能:用户协议页面
 */
public class CenterReadAgreeActivity extends ActivityBase {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_readagree);
        setNavTitleText(getString(R.string.center_personal_title_readAgree));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        this.webView= (WebView)findViewById(R.id.news);
    }

    @Override
    protected void initView() {
        // The address is built by HttpParamValues from the agreement/register-agreement path.
        // Setting a plain WebViewClient makes tapped links load in this WebView instead of being
        // handed to an external browser.
        webView.loadUrl(HttpParamValues.getHttpAddress("agreement/register-agreement"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
    }
}
