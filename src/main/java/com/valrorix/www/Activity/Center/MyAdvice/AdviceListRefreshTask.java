/*
 * Runnable that asks the advice list activity to fetch its data again through getData, then calls
 * loadComplete on the activity's list view.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

/**
 * 我的建议列表刷新的runnable
 * 
 */

class AdviceListRefreshTask implements Runnable {
    private final CenterMyAdviceListActivity activity;

    AdviceListRefreshTask(CenterMyAdviceListActivity centerMyAdviceListActivity) {
        this.activity = centerMyAdviceListActivity;
    }

    @Override
    public void run() {
        activity.getData();
        activity.listView.loadComplete();
    }
}
