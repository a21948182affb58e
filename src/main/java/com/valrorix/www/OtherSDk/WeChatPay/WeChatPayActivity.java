/*
 * Activity that, on create, registers the app with the WeChat API and starts a PayRequestTask to
 * payment/wx-payment with the intent's orderId, asking for the reply as WxPrepayResponse.
 */
package com.valrorix.www.OtherSDk.WeChatPay;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付：按 orderId 预下单，PayRequestTask 收到参数后调起微信
 */
public class WeChatPayActivity extends Activity {
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        PayRequestTask task = new PayRequestTask(this, "payment/wx-payment", this, true, true, WxPrepayResponse.class);
        // A missing orderId extra gives null here.
        task.addParam("orderId", getIntent().getStringExtra("orderId"));
        task.execute();
    }
}
