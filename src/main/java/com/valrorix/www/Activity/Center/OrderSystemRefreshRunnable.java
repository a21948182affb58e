/*
 * Asks the order activity to fetch its data, then tells the order list view that loading has
 * completed.
 */
package com.valrorix.www.Activity.Center;

/**
 * 我的订单系统加载更多刷新程序
 */
class OrderSystemRefreshRunnable implements Runnable {
    final CenterMyOrderSystemActivity activity;

    OrderSystemRefreshRunnable(CenterMyOrderSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getData();
        // 加载完成
        activity.orderListView.loadComplete();
    }
}
