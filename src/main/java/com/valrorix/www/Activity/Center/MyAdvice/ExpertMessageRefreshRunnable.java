/*
 * Requests the message list again through the activity's getData, then tells messageListView that
 * its loading is complete.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

class ExpertMessageRefreshRunnable implements Runnable {
    final CenterExpertMyMessageActivity activity;

    ExpertMessageRefreshRunnable(CenterExpertMyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getData();
        activity.messageListView.loadComplete();
    }

}
