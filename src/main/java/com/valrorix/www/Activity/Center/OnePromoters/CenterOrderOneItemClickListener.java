/*
 * Opens the order detail screen for a tapped row of the order list, passing that order's Mongo ID
 * as orderID and its user ID as userID.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterOrderDetailActivity;

// 点击订单，跳转到订单详情
class CenterOrderOneItemClickListener implements AdapterView.OnItemClickListener {

    final CenterOrderOneActivity activity;

    CenterOrderOneItemClickListener(CenterOrderOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is reduced by one before indexing pendingOrderList, so position 1 reads
        // element 0 and position 0 has no matching element.
        ActivityUtils.activityJump(activity, CenterOrderDetailActivity.class, false, true,
                "orderID", activity.pendingOrderList.get(position - 1).getMongoId(),
                "userID", activity.pendingOrderList.get(position - 1).getUserId()
        );
    }

}
