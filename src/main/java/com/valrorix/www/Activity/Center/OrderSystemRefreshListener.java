package com.valrorix.www.Activity.Center;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 我的订单系统商品下拉刷新监听
 */
class OrderSystemRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final CenterMyOrderSystemActivity activity;

    OrderSystemRefreshListener(CenterMyOrderSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // OrderSystemRefreshTask is an inner class, so it is built on the activity instance. It
        // receives "PullDown".
        activity.new OrderSystemRefreshTask().execute("PullDown");
    }
}
