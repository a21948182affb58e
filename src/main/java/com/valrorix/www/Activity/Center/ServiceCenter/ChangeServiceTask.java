/*
 * Turns the station-list response into row maps and hands them to
 * CenterChangeServiceActivity.setListData in one call. Each map holds only the station's nickName,
 * and every other field of an entry is dropped. An empty station list still calls setListData,
 * with an empty list.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.ChangeCountryData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChangeServiceTask extends JGHttpAsyncTask<ChangeCountryData>{
    final CenterChangeServiceActivity activity;
    ChangeServiceTask(CenterChangeServiceActivity centerChangeServiceActivity, String route, Context context, boolean global, boolean init, Class... classes) {

        super(route, context, global, init, classes);
        activity = centerChangeServiceActivity;
    }

    @Override
    public void postExecute(ChangeCountryData changeCountryData) {
        // Each station becomes a row map keyed as item_center_mybean_com names its views.
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ChangeCountryData.countyLlist county : changeCountryData.getCountyLlist()) {
            Map<String, Object> row = new HashMap<>();
            row.put("nickName", county.getNickName());
            rows.add(row);
        }
        activity.setListData(rows);
    }
}
