/*
 * Finishes adding a member: once the reply is parsed into UserIDData, the returned user ID is
 * stored in the shared HttpParamValues.HTTP_USER_ID field and the owning activity then jumps to
 * the success screen.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.valrorix.www.Entity.Center.OnePro.UserIDData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;

// 返回加盟商ID的任务
class AddMemberUserIdTask extends JGHttpAsyncTask<UserIDData> {

    final CenterProAddMemberActivity activity;

    AddMemberUserIdTask(CenterProAddMemberActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(UserIDData idData) {
        // 保存ID
        HttpParamValues.HTTP_USER_ID = idData.getUserId();
        // The jump comes after the ID is stored, so the shared field is already set when the
        // success screen opens.
        activity.activityJump(CenterProAddSuccessActivity.class, true, true);
    }
}
