/*
 * Handles the server's WeChat Pay order reply. On "success" it copies the sign fields into a
 * PayReq and sends it through the activity's WeChat API. It then schedules FinishActivityRunnable
 * to close the payment activity 5000 ms later. An empty or unsuccessful reply only shows a
 * server-error toast.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.OtherSDk.WeChatPay.WeChatPayBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.tencent.mm.sdk.modelpay.PayReq;

class WeChatPayTask extends JGHttpAsyncTask<WeChatPayBean> {
    /**
     * Kept in fields, though only getJson reads them.
     */
    private WeChatPayBean payResult;
    private WeChatPayBean.PayData.PaySign signInfo;
    final ChoicePayWayActivity activity;

    WeChatPayTask(ChoicePayWayActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(WeChatPayBean result) {
        LogUtils.i("---home-WXEntity", "----" + result.getIsSuccess());
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        if (json != null && json.length() > 0) {
            payResult = JSON.parseObject(json, WeChatPayBean.class);
            if ("success".equals(payResult.getIsSuccess())) {
                signInfo = payResult.getData().getSign();
                PayReq req = new PayReq();
                req.appId = signInfo.getAppid();
                req.partnerId = signInfo.getPartnerid();
                req.prepayId = signInfo.getPrepayid();
                req.nonceStr = signInfo.getNoncestr();
                req.timeStamp = signInfo.getTimestamp();
                req.packageValue = signInfo.getWxpackage();
                req.sign = signInfo.getSign();
                // extData is a fixed string, not taken from the reply.
                req.extData = "app data";
                activity.wxApi.sendReq(req);
                // new Handler() binds to the calling thread's Looper, so getJson must run on a
                // thread that has one. The activity closes 5000 ms after the request is sent,
                // whatever the payment outcome.
                new Handler().postDelayed(new FinishActivityRunnable(this), 5000);
            } else {
                Toast.makeText(activity.getApplicationContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
        }
    }
}
