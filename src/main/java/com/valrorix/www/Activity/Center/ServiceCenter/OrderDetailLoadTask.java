/*
 * Loads order detail over HTTP for the order-detail activity and, when the reply arrives, shows
 * its order number in that activity's orderSnView; no other field of the reply is displayed here.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.ServiceCenter.ServiceOrderDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class OrderDetailLoadTask extends JGHttpAsyncTask<ServiceOrderDetailData> {
    final CenterOrderDetailActivity activity;

    OrderDetailLoadTask(CenterOrderDetailActivity host, String route, Context context, boolean global, boolean init, Class... classes)
    {
        super(route, context, global, init, classes);
        activity = host;
    }

    @Override
    public void postExecute(ServiceOrderDetailData data)
    {
        activity.orderSnView.setText(data.getOrderSn());
    }
}
