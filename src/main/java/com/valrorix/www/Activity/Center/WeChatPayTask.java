/*
 * Turns the server's WeChat prepay reply into a PayReq and sends it through the activity's WeChat
 * API, which BalanceAddTask registered beforehand. On success it also records ISYue as "true" in
 * preferences. It then finishes the activity five seconds later through FinishActivityRunnable,
 * whatever the payment outcome. An empty reply, or one whose isSuccess is not "success", only
 * shows a toast.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.OtherSDk.WeChatPay.WeChatPayBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import app.data.PrefsHelper;

class WeChatPayTask extends JGHttpAsyncTask<WeChatPayBean> {

    final BalanceAddTask balanceTask;
    /**
     * The last parsed reply and its signing block are kept in fields, and only getJson reads them.
     */
    private WeChatPayBean response;
    private WeChatPayBean.PayData.PaySign signData;

    WeChatPayTask(BalanceAddTask balanceTask, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.balanceTask=balanceTask;
    }

    @Override
    public void postExecute(WeChatPayBean obj) {
        // Only logs the result; the payment work happens in getJson.
        LogUtils.i("---home-WXEntity","----"+ obj.getIsSuccess());
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        if (json!= null && json.length() > 0) {
            response = JSON.parseObject(json, WeChatPayBean.class);
            if("success".equals(response.getIsSuccess())){
                signData = response.getData().getSign();
                PayReq req = new PayReq();
                // Every PayReq field except extData comes straight from the server's signing
                // block, and none is computed on the device.
                req.appId = signData.getAppid();
                req.partnerId = signData.getPartnerid();
                req.prepayId = signData.getPrepayid();
                req.nonceStr = signData.getNoncestr();
                req.timeStamp = signData.getTimestamp();
                req.packageValue = signData.getWxpackage();
                req.sign = signData.getSign();
                req.extData = "app data"; // optional
                balanceTask.activity.wxApi.sendReq(req);

                PrefsHelper.setString(balanceTask.activity,"ISYue", "true");

                // new Handler() binds to the calling thread's Looper, so the finish runs on that
                // thread after 5000 ms.
                new Handler().postDelayed(new FinishActivityRunnable(this), 5000);
            }else{
                Toast.makeText(balanceTask.activity.getApplicationContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(balanceTask.activity.getApplicationContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
        }
    }
}
