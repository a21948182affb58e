/*
 * Handler bound to DetailConfimOrderActivity: a message whose what is 77 calls the activity's
 * submitOrder, and every other code is ignored.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息 77 时提交订单
 */
class ConfirmOrderHandler  extends Handler {
    final DetailConfimOrderActivity activity;
    ConfirmOrderHandler(DetailConfimOrderActivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The no-argument Handler constructor ties this handler to the looper of the thread that
        // created it, so submitOrder runs on that thread.
        switch (msg.what) {
            case 77:
                this.activity.submitOrder();
        }
    }

}
