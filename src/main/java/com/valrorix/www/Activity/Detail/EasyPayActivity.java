/*
 * Builds a payment address from the launching intent's "total" and "ordernum" extras and opens it
 * with an ACTION_VIEW intent. The page is therefore shown by whatever app handles that address,
 * not by the WebView that onCreate configures in the activity_union_pay layout. Values read from
 * PrefsHelper and the "orderId" extra are stored in fields, and the shown code does not read those
 * fields again.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

public class EasyPayActivity extends ActivityBase {

    private String savedTotal,savedOrderId;
    private final String ybPayUrl = HttpParamValues.getHttpAddress("home/ybpay/ybpayindex");
    private String payUrl;
    private WebView webView;                        // 可以直接显示网页的控件
    /**
     * These defaults are replaced in onCreate by intent extras.
     */
    private String orderNum = "orderCode";           // 订单编号
    private String orderId = "orderBalanceId";
    private String total = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_union_pay);
        webView = (WebView) findViewById(R.id.unionPayShow);
        savedTotal = PrefsHelper.getString(this,"total");
        savedOrderId = PrefsHelper.getString(this,"order_ID");
        // getStringExtra returns null for an absent key, so a missing extra replaces the default
        // with null.
        orderNum = getIntent().getStringExtra("ordernum");
        orderId = getIntent().getStringExtra("orderId");
        total = getIntent().getStringExtra("total");
        webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings =webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // orderNum fills requestid and also productname, productcat and productdesc, and both
        // callback parameters get the same address. With total "10" and orderNum "A1", the query
        // begins ?amount=10&requestid=A1.
        payUrl = ybPayUrl+"?amount="+total+"&requestid="+orderNum+"&callbackurl="+HttpParamValues.getHttpAddress("ybzf/php/callback3.php")+"&webcallbackurl="+
                HttpParamValues.getHttpAddress("ybzf/php/callback3.php")+"&payproducttype=ONEKEY&productname="+orderNum+"&productcat="+orderNum+"&productdesc="+orderNum;
        LogUtils.d("http://m.shop.example/home/ybpay/ybpayindex");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(payUrl);
        intent.setData(content_url);
        // This activity stays on the back stack behind the screen that opens the address.
        startActivity(intent);

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initView() {

    }
}
