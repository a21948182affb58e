/*
 * Opens the order-detail screen for a tapped row of the order list, passing that row's ids along.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;

import java.util.Map;

class OrderItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final CenterOrderSystemActivity activity;

    OrderItemClickListener(CenterOrderSystemActivity host)
    {
        activity = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l)
    {
        Map map = (Map)parent.getItemAtPosition(i);
        // Each row item must be a Map with non-null mongoId and userId values, else toString
        // throws; they are passed as the extras orderID and userID.
        ActivityUtils.activityJump(activity, CenterOrderDetailActivity.class, false, true, new String[] {
            "orderID", map.get("mongoId").toString(), "userID", map.get("userId").toString()
        });
    }
}
