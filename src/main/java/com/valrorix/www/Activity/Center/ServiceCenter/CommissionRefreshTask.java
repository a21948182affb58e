/*
 * Reloads CenterComSystemActivity's commission data for its current status, then calls
 * loadComplete on its list view, in that order.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

class CommissionRefreshTask implements Runnable {
    final CenterComSystemActivity activity;

    CommissionRefreshTask(CenterComSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getData(activity.status);
        activity.listView.loadComplete();//更新成功
    }
}
