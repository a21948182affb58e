/*
 * Sends today's sign-in request and turns the returned code into a toast. A successful sign-in
 * also reloads the sign-in data.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.TodaySignData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 签到网络访问任务
 */
class SignInTask extends JGHttpAsyncTask<TodaySignData> {
    final CenterMySignInActivity activity;

    SignInTask(CenterMySignInActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(TodaySignData args) {
        // 1 成功 、2 已签 、3 失败
        switch (args.getIsSign()) {
            case 1:
                activity.showToast("签到成功！");

                // The data is reloaded only on success, so the count and calendar update to
                // include today.
                activity.getData();
                break;
            case 2:
                activity.showToast("今日已签到！");
                break;
            case 3:
                activity.showToast("签到失败，请稍后再试！");
                break;
            // Any code other than 1, 2 or 3 produces no toast and no reload.
            default:
                break;
        }
    }
}
