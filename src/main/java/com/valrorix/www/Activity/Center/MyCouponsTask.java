/*
 * Loads a page of coupons for CenterMyCouponsActivity and passes it on only when the reply holds a
 * coupon list.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.MyTicketsData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MyCouponsTask extends JGHttpAsyncTask<MyTicketsData> {

    final CenterMyCouponsActivity activity;

    MyCouponsTask(CenterMyCouponsActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super( route, context, global, init,  classes);
        this.activity=activity;
    }

    @Override
    public void postExecute(MyTicketsData obj) {
        // A null list leaves pageNo unchanged, so the same page is requested again; errors are
        // ignored and also keep the page.
        if (obj.getCouponList() != null) {
            activity.setListData(obj.getCouponList());
            activity.pageNo++;
        }
    }

    @Override
    public void onError(Exception e) {
    }
}
