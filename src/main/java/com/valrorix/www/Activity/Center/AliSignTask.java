/*
 * Handles the server's signing reply for an Alipay recharge. On success it URL-encodes the
 * returned signature, appends it and the sign type to the order string kept from BalanceAddTask,
 * and starts AliPayRunnable on a new thread. An empty reply, or one whose isSuccess is not
 * "success", only shows a toast and logs. The sign type is read from activity.payTask, so
 * BalanceAddTask must set that field before this task runs.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Home.Recommend;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import app.pay.ApiResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AliSignTask extends JGHttpAsyncTask<Recommend> {

    final BalanceAddTask balanceTask;
    /**
     * Unsigned order string built by AlipayOrderHelper; the same text was sent to the server as
     * the str parameter.
     */
    final String orderInfo;

    AliSignTask(BalanceAddTask balanceTask, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, String orderInfo) {
        super(route, context, stringJson, global, init, classes);
        this.balanceTask=balanceTask;
        this.orderInfo=orderInfo;
    }

    @Override
    public void postExecute(Recommend obj) {
        // Only logs the parsed result; the payment work happens in getJson.
        LogUtils.i("-------------payment/ali-sign","----"+ obj.getIsSuccess());
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        if(json!= null && json.length() > 0){
            ApiResponse response= JSON.parseObject(json,ApiResponse.class);
            if("success".equals(response.getIsSuccess())){
                // start the pay. 开始支付
                String sign = response.getData().getSign();
                try {
                    // If encoding throws, the signature is used as it came back; UTF-8 is a
                    // charset every Java platform must support.
                    sign= URLEncoder.encode(sign,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Example: an orderInfo of a=1 and an encoded signature of XyZ give
                // a=1&sign="XyZ"& followed by the sign type text.
                String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                        + balanceTask.activity.payTask.getSignType();
                AliPayRunnable payRunnable=new AliPayRunnable(this,payInfo);
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else{
                Toast.makeText(balanceTask.activity,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
                LogUtils.d("-----------payment---:   ","服务器payment故障");
            }
        }else{
            Toast.makeText(balanceTask.activity,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------payment---:   ","服务器payment故障");
        }
    }
}
