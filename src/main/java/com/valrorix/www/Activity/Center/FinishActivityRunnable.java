package com.valrorix.www.Activity.Center;

/**
 * Finishes the balance activity reached through the WeChat task; WeChatPayTask posts it five
 * seconds after sending the pay request.
 */
class FinishActivityRunnable implements Runnable {

    final WeChatPayTask wechatTask;

    FinishActivityRunnable(WeChatPayTask wechatTask){
        this.wechatTask=wechatTask;
    }

    @Override
    public void run() {
        wechatTask.balanceTask.activity.finish();
    }
}
