/*
 * Runnable that re-requests the order list for the activity's current status and then ends the
 * list view's loading state.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

class OrderListRefreshTask
    implements Runnable
{

    final CenterOrderSystemActivity activity;

    OrderListRefreshTask(CenterOrderSystemActivity host)
    {
        activity = host;
    }

    @Override
    public void run()
    {
        activity.getData(activity.status);
        activity.orderListView.loadComplete();
    }
}
