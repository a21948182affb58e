/*
 * Loads one page of consumed-bean records for CenterMyBeanActivity, hands the list to the activity
 * and advances its page counter. The progress dialog is closed on success and on both error paths.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.ConsumeBeanData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ConsumeBeanTask extends JGHttpAsyncTask<ConsumeBeanData> {

    final CenterMyBeanActivity activity;

    ConsumeBeanTask(CenterMyBeanActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity=activity;
    }

    @Override
    public void postExecute(ConsumeBeanData obj) {
        activity.setListData(obj.getConsumeBeanList());
        // Advanced only after a successful page, so a failed request asks for the same page next
        // time.
        activity.pageNo++;
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        // Re-binding the existing adapter keeps whatever the list already showed.
        activity.beanListView.setAdapter(activity.beanAdapter);
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        activity.progressDialog.cancel();
    }
}
