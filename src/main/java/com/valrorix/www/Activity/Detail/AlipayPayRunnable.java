/*
 * Runs the Alipay payment on the thread AlipaySignTask starts and hands the SDK's result string
 * back to the payment activity through its handler.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final AlipaySignTask task;
    final String payParams;

    AlipayPayRunnable(AlipaySignTask task, String payParams) {
        this.task = task;
        this.payParams = payParams;
    }

    @Override
    public void run() {
// 构造PayTask 对象
        PayTask alipay = new PayTask(task.activity);
// 调用支付接口,获取支付结果
        String result = alipay.pay(payParams, true);
        Message msg = new Message();
        // The result travels as msg.obj under what 1001, so the handler's code acts on it rather
        // than this worker thread.
        msg.what = 1001;
        msg.obj = result;
        task.activity.handler.sendMessage(msg);
    }
}
