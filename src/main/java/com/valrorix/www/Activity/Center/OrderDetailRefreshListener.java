package com.valrorix.www.Activity.Center;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 订单详情下拉刷新监听
 */
class OrderDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final CenterMyOrderDetailActivity activity;

    OrderDetailRefreshListener(CenterMyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // OrderDetailRefreshTask is an inner class, so it is built on the activity instance. It
        // receives "PullDown".
        activity.new OrderDetailRefreshTask().execute("PullDown");
    }
}
