/*
 * Turns a tap on the member information list into a delete prompt: the tapped row's item is read
 * as a Map, logged, and its id entry is passed as a string to the activity's showDialog.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;

import java.util.Map;

// 点击列表项，弹出删除确认
class MemberInforItemClickListener implements AdapterView.OnItemClickListener {

    final CenterProAddMemberInforActivity activity;

    MemberInforItemClickListener(CenterProAddMemberInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item must be a Map holding an id key, or the cast or the toString call
        // throws.
        Map map = (Map) parent.getItemAtPosition(position);
        LogUtils.d(map.toString());
        activity.showDialog(map.get("id").toString());
    }

}
