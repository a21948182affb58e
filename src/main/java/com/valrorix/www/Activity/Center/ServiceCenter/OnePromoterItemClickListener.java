/*
 * On a row tap, reads that row's map from the adapter and opens CenterOnePromotersDetailActivity.
 * The row's userId is passed as a string extra named userId.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;

import java.util.Map;

class OnePromoterItemClickListener implements AdapterView.OnItemClickListener {
    final CenterOnePromotersActivity activity;

    OnePromoterItemClickListener(CenterOnePromotersActivity centerOnePromotersActivity) {
        activity = centerOnePromotersActivity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //获取数据
        Map<String,Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
        // Each row map must hold a userId entry, because toString is called on it directly.
        ActivityUtils.activityJump(activity,CenterOnePromotersDetailActivity.class,false,true,"userId",map.get("userId").toString());
    }
}
