/*
 * Handles taps on rows of the advice list in CenterMyAdviceListActivity. It reads the tapped row
 * as a string-keyed map and logs it. It then opens CenterMyConsultActivity, passing the row's
 * acceptance flag and consultation id as extras under the same keys.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;

import java.util.Map;

/**
 *item的点击事件监听器
 */

class AdviceItemClickListener implements AdapterView.OnItemClickListener {
    private final CenterMyAdviceListActivity activity;

    AdviceItemClickListener(CenterMyAdviceListActivity centerMyAdviceListActivity) {
        this.activity = centerMyAdviceListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items are maps, so fields are read by string key; a missing key yields null and
        // is passed on as null.
        Map<String, Object> adviceItem = (Map<String, Object>) parent.getItemAtPosition(position);
        Object isAccept = adviceItem.get("isAccept");//是否采纳
        Object questionAnswerId = adviceItem.get("questionAnswerId");//咨询id
        LogUtils.d(adviceItem.toString() + "\n" +adviceItem.get("isAccept") + adviceItem.get("questionAnswerId"));
        activity.activityJump(CenterMyConsultActivity.class,false,true,"isAccept",isAccept,"questionAnswerId", questionAnswerId);
    }
}
