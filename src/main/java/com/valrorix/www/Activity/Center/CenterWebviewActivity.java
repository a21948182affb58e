/*
 * Routes VIEW intents whose URI carries a type query parameter to other screens, passing the param
 * query value on where it is needed. Type 3 opens DetailGoodsEvaluateActivity. Types 6 and 7 open
 * CenterMyInviteActivity or DetailConfimOrderActivity when the isLogin mark is set, and the login
 * screen otherwise. Type 8 opens WeiXinAccreditActivity, and type 9 launches the package
 * com.tencent.mm. onResume finishes this activity for types 7, 8 and 9. findViewById sets up a
 * WebView that loads site/test and exposes a JavaScript bridge named AndroidWebView.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import app.data.PrefsHelper;
import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Activity.Detail.DetailConfimOrderActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Detail.WeiXinAccreditActivity;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能:webview页面,处理外部链接跳转
 */
public class CenterWebviewActivity extends ActivityBase {
    private WebView webView;

    Intent intent;
    Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_webview);
        setNavTitleText("");
        setNavBackButton();
        // The intent is kept in a field, and uri is set only for VIEW intents. onResume relies on
        // uri staying null in every other case.
        this.intent = getIntent();

        //验证
        if (Intent.ACTION_VIEW.equals(this.intent.getAction())) {
            this.uri = this.intent.getData();
            // The null check on type is needed because switching on a null String throws
            // NullPointerException. A type value with no case leaves the page open and does
            // nothing.
            if (this.uri != null && this.uri.getQueryParameter("type") != null) {
                //取出type
                switch (this.uri.getQueryParameter("type")) {
                    case "3":
                        // param is passed on as the GOODSID extra.
                        activityJump(DetailGoodsEvaluateActivity.class, true, true, "GOODSID", this.uri.getQueryParameter("param"));
                        break;
                    case "6":
                        // Types 6 and 7 need the isLogin mark; without it, the login screen opens
                        // instead.
                        if (PrefsHelper.getMark(this, "isLogin")) {
                            activityJump(CenterMyInviteActivity.class, true, true);
                        } else {
                            activityJump(CenterLoginActivity.class, true, true);
                        }
                        break;
                    case "7":
                        if (PrefsHelper.getMark(this, "isLogin")) {
                            Intent intentConfrim = new Intent(this, DetailConfimOrderActivity.class);
                            // The param query value travels as the cfId extra, using a plain
                            // Intent instead of activityJump.
                            intentConfrim.putExtra("cfId", this.uri.getQueryParameter("param"));
                            startActivity(intentConfrim);
                        } else {
                            activityJump(CenterLoginActivity.class, true, true);
                        }
                        break;
                    case "8":
                        Intent intentWeixin = new Intent(this, WeiXinAccreditActivity.class);
                        intentWeixin.putExtra("isshut", "isshut");
                        startActivity(intentWeixin);
                        break;
                    case "9":
                        startActivity(getPackageManager()
                                .getLaunchIntentForPackage("com.tencent.mm"));
                        break;
                }
            }
        }
    }

    @Override
    protected void findViewById() {
        // JavaScript is enabled and JsInterface is registered under the name AndroidWebView, so
        // the loaded page can call AndroidWebView.showInfoFromJs.
        this.webView = (WebView) findViewById(R.id.cwebview);
        // 滚动条覆盖在内容上
        this.webView.setVerticalScrollbarOverlay(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(HttpParamValues.getHttpAddress("site/test"));
        this.webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        this.webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so for types 7, 8 and 9 this page closes as
        // soon as the screen or app it started has been launched.
        if (this.uri != null) {
            if ("8".equals(this.uri.getQueryParameter("type")) || "9".equals(this.uri.getQueryParameter("type")) || "7".equals(this.uri.getQueryParameter("type"))) {
                this.finish();
            }
        }
    }

    @Override
    protected void initView() {

    }

    private class JsInterface {
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        /**
         * Only methods annotated with JavascriptInterface can be called from page script. This one
         * shows the passed text as a short toast.
         */
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
        }
    }
}
