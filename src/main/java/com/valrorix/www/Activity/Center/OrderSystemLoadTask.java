/*
 * Loads a page of the user's orders over HTTP for CenterMyOrderSystemActivity. On success it hands
 * the data to setData, advances page and closes the request dialog. Both error handlers run the
 * base handling first and then close the same dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.MyOrderListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 我的订单系统异步网络加载
 */
class OrderSystemLoadTask extends JGHttpAsyncTask<MyOrderListData> {
    final CenterMyOrderSystemActivity activity;

    OrderSystemLoadTask(CenterMyOrderSystemActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(MyOrderListData args) {
        activity.setData(args);
        // page advances only after a successful load; the error handlers leave it unchanged.
        activity.page++;
        activity.requestDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest request) {
        super.onError(request);
        activity.requestDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.requestDialog.cancel();
    }
}
