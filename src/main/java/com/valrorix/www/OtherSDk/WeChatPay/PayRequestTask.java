/*
 * Turns the prepay response fetched over HTTP into a WeChat PayReq and sends it through the owning
 * activity's wxApi, so that activity's wxApi must be set before the request completes.
 */
package com.valrorix.www.OtherSDk.WeChatPay;

import android.content.Context;

import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.tencent.mm.sdk.modelpay.PayReq;

class PayRequestTask extends JGHttpAsyncTask<WxPrepayResponse> {
    final WeChatPayActivity activity;

    PayRequestTask(WeChatPayActivity activity, String route, Context context, boolean global, boolean init, Class<?>... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    //调用微信支付
    @Override
    public void postExecute(WxPrepayResponse result) {
        // Every field but extData comes from the response's sign object; extData is a fixed string
        // passed along unchanged.
        PayReq req = new PayReq();
        req.appId = result.getSign().getAppid();
        req.partnerId = result.getSign().getPartnerid();
        req.prepayId = result.getSign().getPrepayid();
        req.nonceStr = result.getSign().getNoncestr();
        req.timeStamp = result.getSign().getTimestamp();
        req.packageValue = result.getSign().getWxpackage();
        req.sign = result.getSign().getSign();
        req.extData = "app data";
        activity.wxApi.sendReq(req);

    }
}
