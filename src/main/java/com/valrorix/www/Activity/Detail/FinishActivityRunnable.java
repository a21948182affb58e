/*
 * Finishes the payment activity; WeChatPayTask posts it with a 5000 ms delay after sending the pay
 * request.
 */
package com.valrorix.www.Activity.Detail;

class FinishActivityRunnable implements Runnable {
    final WeChatPayTask task;

    FinishActivityRunnable(WeChatPayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.finish();
    }
}
