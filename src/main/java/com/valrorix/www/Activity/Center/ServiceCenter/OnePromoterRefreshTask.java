/*
 * Reloads CenterOnePromotersActivity's data through getData, then calls loadComplete on its list
 * view.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

class OnePromoterRefreshTask implements Runnable {
    final CenterOnePromotersActivity activity;
    OnePromoterRefreshTask(CenterOnePromotersActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.getData();
        activity.listView.loadComplete();//更新成功
    }
}
