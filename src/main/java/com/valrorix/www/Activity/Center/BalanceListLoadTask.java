/*
 * Network task that loads one page of balance records into BalanceListActivity's shared list
 * state. getJson first reads the body as ShopCartNull to check for a non-failure flag, then parses
 * it as BalanceListBean with the activity's Gson. On success it ends any pull-to-refresh and
 * loading dialog, appends the page to records, and creates the adapter on the first page or
 * notifies the existing adapter afterwards.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.BalanceListBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BalanceListLoadTask extends JGHttpAsyncTask<BalanceListBean> {

	final BalanceListActivity activity;

	BalanceListLoadTask(BalanceListActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
		super(route, context, stringJson, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(BalanceListBean t) {

	}

	@Override
	public void getJson(String result) {
		LogUtils.i("--------wodepinglunliebiao-------" + result);

		Gson gson = new Gson();
		// A body that parses to null or reports "failure" is taken as no more data. That path
		// shows a toast, refreshes an existing adapter, and hides the list when nothing was ever
		// loaded.
		if (gson.fromJson(result, ShopCartNull.class) != null
				&& !"failure".equals(gson.fromJson(result, ShopCartNull.class).getIsSuccess())) {

			BalanceListBean data = activity.gson.fromJson(result, BalanceListBean.class);

			if ("success".equals(data.getIsSuccess())) {

				activity.listView.setVisibility(View.VISIBLE);

				if (activity.adapter != null) {
					activity.listView.onRefreshComplete();
				}

				if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {

					activity.loadingDialog.cancel();

					LogUtils.w("隐藏了吗？我在里边9");
				}

				activity.cachedRecords = data.getData();

				if (activity.cachedRecords.size() == 0) {
					Toast.makeText(activity.getBaseContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
				}

				// Records accumulate across calls, so a page of 10 after a first page of 20 leaves
				// 30 rows; nothing here clears the list.
				activity.records.addAll(activity.cachedRecords);

				if (activity.adapter == null) {
					activity.adapter = activity.new BalanceAdapter();
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				if (activity.adapter != null) {
					activity.listView.onRefreshComplete();
				}
				if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
			}
		} else {
			Toast.makeText(activity.getBaseContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
				activity.listView.onRefreshComplete();
			}
			if (activity.adapter == null && activity.records.size() == 0) {
				activity.listView.setVisibility(View.GONE);
			}
		}
	}
}
