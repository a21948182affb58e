/*
 * Loads sign-in data for the calendar screen and passes it to showCalendar. The loading dialog is
 * closed on success and on both error paths. On error, the base handling runs first.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 日历初始化异步数据加载
 */
class SignInCalendarLoadTask extends JGHttpAsyncTask<SignInData> {
    final CenterMySignInCalendarActivity activity;

    SignInCalendarLoadTask(CenterMySignInCalendarActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SignInData args) {
        activity.showCalendar(args);

        // The dialog is closed only after the calendar has been drawn.
        activity.dialog.cancel();
    }

    @Override
    public void onError(ErrorRequest request) {
        super.onError(request);
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }
}
