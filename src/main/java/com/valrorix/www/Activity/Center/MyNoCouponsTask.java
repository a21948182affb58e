/*
 * Loads a page of MyTickestsNoData entries for CenterMyCouponsActivity, passing the list on and
 * advancing pageNo only when the reply contains one.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.MyTickestsNoData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MyNoCouponsTask extends JGHttpAsyncTask<MyTickestsNoData> {

    final CenterMyCouponsActivity activity;

    MyNoCouponsTask(CenterMyCouponsActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super( route, context, global, init, classes);
        this.activity=activity;
    }

    @Override
    public void postExecute(MyTickestsNoData obj) {
        if (obj.getGetBeanList() != null) {
            activity.setListData(obj.getGetBeanList());
            activity.pageNo++;
        }
    }

    @Override
    public void onError(Exception e) {
        // On error the list view is re-bound to the existing coupon adapter, and pageNo is left as
        // it was.
        activity.ticketListView.setAdapter(activity.couponAdapter);
    }
}
