/*
 * Opens the goods evaluation screen when a row of the order's goods list is tapped. It passes that
 * row's goods id under the extra key "GOODSID".
 */
package com.valrorix.www.Activity.Center;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Entity.Center.ServiceCenter.ServiceOrderDetailData;

/**
 * 订单商品项点击访问商品评价
 */
class OrderGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final CenterMyOrderDetailActivity activity;

    OrderGoodsItemClickListener(CenterMyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // getItemAtPosition returns the adapter's item, so the adapter must hold orderGoodsList
        // entries; any other type makes this cast throw ClassCastException.
        ServiceOrderDetailData.orderGoodsList o = (ServiceOrderDetailData.orderGoodsList) parent.getItemAtPosition(position);

        // 跳转到商品评价列表
        ActivityUtils.activityJump(activity, DetailGoodsEvaluateActivity.class, false, true, "GOODSID", o.getGoodsId() );

    }
}
