/*
 * Loads list data for the member information screen and hands the list taken from PlantListData to
 * the activity's setListData.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.ServiceCenter.PlantListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

// 列表数据任务
class PlantListTask extends JGHttpAsyncTask<PlantListData> {

    final CenterProAddMemberInforActivity activity;

    PlantListTask(CenterProAddMemberInforActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(PlantListData listData) {
        activity.setListData(listData.getPlantList());
    }

    /**
     * Both error overloads are empty and skip the base handler, so a failed load keeps the current
     * list and runs none of the base class's error handling.
     */
    @Override
    public void onError(ErrorRequest e) {}

    @Override
    public void onError(Exception e){}
}
