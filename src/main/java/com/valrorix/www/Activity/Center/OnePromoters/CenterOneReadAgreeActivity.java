/*
 * Displays the promoter registration agreement in a WebView. initView loads the address
 * HttpParamValues builds for "agreement/promoter-agreement", then enables JavaScript and attaches
 * default chrome and view clients.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

/***
 *注册协议
 */
public class CenterOneReadAgreeActivity extends ActivityBase {

    private WebView agreementWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_readagree);
        setNavTitleText("一号推广员注册协议");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        agreementWebView = (WebView) findViewById(R.id.news);
    }

    @Override
    protected void initView() {
        agreementWebView.loadUrl(HttpParamValues.getHttpAddress("agreement/promoter-agreement"));
        agreementWebView.getSettings().setJavaScriptEnabled(true);
        agreementWebView.setWebChromeClient(new WebChromeClient());
        // Setting a plain WebViewClient keeps followed links inside this WebView rather than
        // passing them to another app.
        agreementWebView.setWebViewClient(new WebViewClient());
    }

}
