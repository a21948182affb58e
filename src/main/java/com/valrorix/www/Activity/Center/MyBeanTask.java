/*
 * Loads one page of earned-bean records for CenterMyBeanActivity. On success it passes the list on
 * and advances pageNo, and every outcome closes the progress dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.MybeanData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MyBeanTask extends JGHttpAsyncTask<MybeanData> {

    final CenterMyBeanActivity activity;

    MyBeanTask(CenterMyBeanActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity=activity;
    }

    @Override
    public void postExecute(MybeanData obj) {
        activity.setListData(obj.getGetBeanList());
        // Only incremented here, so an error leaves the next request on the same page.
        activity.pageNo++;
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        activity.progressDialog.cancel();
    }
}
