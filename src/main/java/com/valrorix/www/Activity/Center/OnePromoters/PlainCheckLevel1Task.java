/*
 * Runs a check request and reloads the activity's list with getPlainList(1) only when the reply's
 * isSuccess value equals "T". Any other value leaves the list as it is.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

// 成功后按类型1刷新列表的任务
class PlainCheckLevel1Task extends JGHttpAsyncTask<IsSuccessData> {

    final CenterProAddMemberInforActivity activity;

    PlainCheckLevel1Task(CenterProAddMemberInforActivity activity, String route, Context context, boolean global,  boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(IsSuccessData response) {
        // The comparison is case-sensitive, and a null isSuccess would throw here.
        if (response.getIsSuccess().equals("T")) {
            activity.getPlainList(1);
        }
    }
}
