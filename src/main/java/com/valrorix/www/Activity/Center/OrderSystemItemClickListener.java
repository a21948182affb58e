/*
 * Opens the order detail screen when an order row in the list is tapped, passing that order's id.
 */
package com.valrorix.www.Activity.Center;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Entity.Center.MyOrderListData;

/**
 * 我的订单项点击监听
 */
class OrderSystemItemClickListener implements AdapterView.OnItemClickListener {
    final CenterMyOrderSystemActivity activity;

    OrderSystemItemClickListener(CenterMyOrderSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 跳转到订单详情页
        MyOrderListData.orderList listData = (MyOrderListData.orderList) parent.getItemAtPosition(position);
        // The id travels under "ORDERID", so CenterMyOrderDetailActivity must read it with the
        // same key.
        ActivityUtils.activityJump(activity, CenterMyOrderDetailActivity.class, false, true, "ORDERID", listData.getOrderId() );
    }
}
