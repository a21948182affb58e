/*
 * Reloads CenterMemberSystemActivity's data through getData, then calls loadComplete on its list
 * view, in that order.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

class MemberRefreshTask implements Runnable{
    final CenterMemberSystemActivity activity;
    MemberRefreshTask(CenterMemberSystemActivity centerMemberSystemActivity) {
        activity = centerMemberSystemActivity;
    }

    @Override
    public void run() {
        activity.getData();
        activity.listView.loadComplete();//更新成功
    }
}
