/*
 * Handles the order-list response for CenterOrderOneActivity through the raw getJson callback,
 * since postExecute is empty. A non-empty body is parsed by the activity, its orderList reference
 * is assigned to pendingOrderList, and the adapter is rebuilt. Every outcome, including both error
 * paths, ends the pull-to-refresh state and closes the loading dialog.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;
import android.widget.Toast;

import app.data.PrefsHelper;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.OnePro.CenterOrderOneEntity;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class OrderOneTask extends JGHttpAsyncTask<CenterOrderOneEntity> {
	final CenterOrderOneActivity activity;

	OrderOneTask(CenterOrderOneActivity activity, String route,
			Context context, boolean stringJson, boolean global, boolean init,
			Class... classes) {
		super(route, context, stringJson, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void getJson(String s) {
		super.getJson(s);
		LogUtils.i("----CenterOrderOneActivity---e--", "---" + s);
		LogUtils.i("----CenterOrderOneActivity---INFO_ONEPRO_ID--", "---"
				+ PrefsHelper.getInt(activity,"oneproId"));
		// The dialog is cancelled only when it exists and is showing, so a reply that arrives
		// after it was closed does nothing here.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
			activity.loadingDialog.cancel();
		if (s != null && s.length() > 0) {
			activity.handleOrderResponse(s);
			// This assignment follows handleOrderResponse, so pendingOrderList refers to orderList
			// after the body has been processed, and setupAdapter runs after both.
			activity.pendingOrderList = activity.orderList;
			activity.setupAdapter();
			activity.orderListView.onRefreshComplete();
		} else {
			// A null or empty body shows a short toast;
			// the pull-to-refresh state still ends on this path.
			activity.orderListView.onRefreshComplete();
			Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			LogUtils.d("-----------CenterOrderOneActivity---:   ", "服务器CenterOrderOneActivity故障");
		}
		 
	}

	@Override
	public void onError(ErrorRequest errorRequest) {
		// Unlike the exception path, this one skips the base onError and only resets the dialog
		// and the refresh state.
		activity.loadingDialog.cancel();
		activity.orderListView.onRefreshComplete();
	}

	@Override
	public void onError(Exception exception) {
		super.onError(exception);
		activity.loadingDialog.cancel();
		activity.orderListView.onRefreshComplete();
	}

	@Override
	public void postExecute(CenterOrderOneEntity entity) {
	}
}
