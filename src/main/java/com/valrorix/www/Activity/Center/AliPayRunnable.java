/*
 * Runs the Alipay SDK payment for a signed order string on a worker thread, because the pay call
 * blocks until the Alipay flow returns. The result string is then forwarded, unparsed, to the
 * balance activity's handler.
 */
package com.valrorix.www.Activity.Center;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayRunnable implements Runnable {

    final AliSignTask signTask;
    final String payInfo;

    AliPayRunnable(AliSignTask signTask,String payInfo){
        this.signTask=signTask;
        this.payInfo=payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(signTask.balanceTask.activity);
        String result = alipay.pay(payInfo,true);
        Message msg = new Message();
        // The activity's handler receives the raw result string under SDK_PAY_FLAG.
        msg.what = CenterMyBalanceActivity.SDK_PAY_FLAG;
        msg.obj = result;
        signTask.balanceTask.activity.handler.sendMessage(msg);
    }
}
