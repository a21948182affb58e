/*
 * Connects pull-to-refresh gestures on the order list to CenterOrderOneActivity. Pulling down
 * resets page to 1 and reloads for the current status, and pulling up asks loadMoreOrders for that
 * status. Both show the loading dialog before the request.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderOneRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final CenterOrderOneActivity activity;

	OrderOneRefreshListener(CenterOrderOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.loadingDialog.show();
		activity.loadOrders(activity.status);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadingDialog.show();
		activity.loadMoreOrders(activity.status);
	}
}
