/*
 * Fetches one page of orders for the order-system activity, fills the three tab counters on the
 * first reply, hands the rows to setListData and advances the page counter. Each of the three
 * shown outcomes closes the activity's progress dialog.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.OrderListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class OrderListLoadTask extends JGHttpAsyncTask<OrderListData> {
    final CenterOrderSystemActivity activity;

    OrderListLoadTask(CenterOrderSystemActivity host, String route, Context context, boolean global, boolean init, Class... classes)
    {
        super(route, context, global, init, classes);
        activity = host;
    }

    @Override
    public void onError(ErrorRequest request)
    {
        // On a server-side error the list is still given the activity's current adapter, so it
        // shows whatever rows that adapter already holds.
        activity.orderListView.setAdapter(activity.adapter);
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception exception)
    {
        super.onError(exception);
        activity.progressDialog.cancel();
    }

    @Override
    public void postExecute(OrderListData data)
    {
        // lastStatus 0 marks the counters as unset; setting it to 1 keeps later pages from
        // rewriting them.
        if(activity.lastStatus == 0)
        {
            // Each tab text is a fixed label, a newline, then a count, e.g. allCount 12 puts 12 on
            // the second line.
            activity.tabShowAll.setText((new StringBuilder()).append("\u5168\u90E8\n").append(data.getAllCount()).toString());
            activity.tabForBeen.setText((new StringBuilder()).append("\u5F85\u53D1\u8D27\n").append(data.getNoPayCount()).toString());
            activity.tabHasBeen.setText((new StringBuilder()).append("\u5DF2\u53D1\u8D27\n").append(data.getBackCount()).toString());
            activity.lastStatus = 1;
        }
        activity.setListData(data.getOrderList());
        // The counter moves on only after a successful page.
        activity.page = 1 + activity.page;
        activity.progressDialog.cancel();
    }
}
