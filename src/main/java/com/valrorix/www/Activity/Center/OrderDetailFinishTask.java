/*
 * Runs an order detail request and closes the order detail activity when the server's success flag
 * is "T". Any other flag leaves the screen open, and nothing is shown.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 订单详情异步请求，成功后关闭页面
 */
class OrderDetailFinishTask extends JGHttpAsyncTask<IsSuccessData> {
    final CenterMyOrderDetailActivity activity;

    OrderDetailFinishTask(CenterMyOrderDetailActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * equals is called on the returned flag, so the flag must be non-null here. For example, "F"
     * keeps the page open.
     */
    @Override
    public void postExecute(IsSuccessData args) {
        // 成功
        if (args.getIsSuccess().equals("T")) {
            activity.finish();
        }
    }
}
