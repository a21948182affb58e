/*
 * Runnable bound to a HomeAskDetailActivity whose run method does nothing.
 */
package com.valrorix.www.Activity.Home.AskExpert;

class ChatLoadRunnable implements Runnable {
    final HomeAskDetailActivity activity;
    ChatLoadRunnable(HomeAskDetailActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
