/*
 * Handles the server's reply to a signing request during Alipay checkout. A successful reply
 * carries a sign, which is URL-encoded and joined onto the order parameters the activity supplied,
 * followed by the sign type from the activity's order info builder. The full string then goes to
 * AlipayPayRunnable on a new thread, and its result returns through the activity's handler. An
 * empty or unsuccessful reply only shows a server-error toast and a log line.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Home.Recommend;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import app.pay.ApiResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AlipaySignTask extends JGHttpAsyncTask<Recommend> {
    final ChoicePayWayActivity activity;
    final String signParams;

    AlipaySignTask(ChoicePayWayActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, String signParams) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
        this.signParams = signParams;
    }

    @Override
    public void postExecute(Recommend result) {
        LogUtils.i("-------------payment/ali-sign", "----" + result.getIsSuccess());
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        if (json != null && json.length() > 0) {
            ApiResponse api_result = JSON.parseObject(json, ApiResponse.class);
            // Any isSuccess other than exactly "success" counts as failure here.
            if (!"success".equals(api_result.getIsSuccess())) {
                Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
                LogUtils.d("-----------payment---:   ", "服务器payment故障");
            } else {
                String rsa_sign = api_result.getData().getSign();
                try {
                    // UTF-8 is always supported, so the catch should not run; if it did, the sign
                    // would be appended unencoded.
                    rsa_sign = URLEncoder.encode(
                            rsa_sign, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // With signParams a=1 and sign xyz, the string is a=1&sign="xyz"& followed by the
                // sign type text.
                String orderInfo = signParams
                        + "&" + "sign=\""
                        + rsa_sign + "\"&"
                        + activity.orderInfoBuilder
                        .getSignType();
                final String payInfo;
                payInfo = orderInfo;

                Runnable payRunnable = new AlipayPayRunnable(this, payInfo);
                Thread payThread = new Thread(
                        payRunnable);
                payThread.start();
            }
            return;
        } else {
            Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------payment---:   ", "服务器payment故障");
            return;
        }
    }
}
