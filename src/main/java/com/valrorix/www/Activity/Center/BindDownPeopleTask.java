/*
 * Sends a bind request for CenterDownPeopleActivity and reports the outcome to the user as a toast
 * message.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BindDownPeopleTask extends JGHttpAsyncTask<IsSuccessData> {
    final CenterDownPeopleActivity activity;

    BindDownPeopleTask(CenterDownPeopleActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * Only the exact string "T" shows the success message; any other value shows the failure
     * message instead.
     */
    public void postExecute(IsSuccessData dataSource) {
        if (dataSource.getIsSuccess().equals("T")) {
            this.activity.makeToast("绑定成功！");
        } else {
            this.activity.makeToast("绑定失败，请稍后再试！");
        }
    }
}
