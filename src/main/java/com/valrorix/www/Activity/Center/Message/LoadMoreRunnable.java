/*
 * Load-more step posted by CenterMessageActivity.onLoad.
 */
package com.valrorix.www.Activity.Center.Message;

class LoadMoreRunnable implements Runnable {
    final CenterMessageActivity activity;

    LoadMoreRunnable(CenterMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getData();
        // Runs as soon as the request has started, not when its response arrives.
        activity.messageListView.loadComplete();
    }
}
