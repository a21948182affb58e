/*
 * Runnable that refetches the expert consultation list through the activity's getData, then calls
 * loadComplete on the activity's list view.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

class ExpertZixunRefreshTask implements Runnable {
    private final CenterExpertMyzixunActivity activity;

    ExpertZixunRefreshTask(CenterExpertMyzixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getData();
        activity.listView.loadComplete();
    }
}
