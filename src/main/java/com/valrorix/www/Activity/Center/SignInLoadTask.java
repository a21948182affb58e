/*
 * Loads the sign-in center data. It shows the monthly count, redraws the calendar and fills the
 * day grid with a SignInDayAdapter built from that count. The loading dialog is closed after all
 * of this and also on both error paths, after the base handling.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import adapters.SignInDayAdapter;

/**
 * 签到中心数据加载异步访问
 */
class SignInLoadTask extends JGHttpAsyncTask<SignInData> {
    final CenterMySignInActivity activity;

    SignInLoadTask(CenterMySignInActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * 签到数据返回值
     */
    @Override
    public void postExecute(SignInData args) {
        if (args.getCount() == 0) {
            activity.signNumberText.setText("本月没有签到！");
        } else {
            // For example, a count of 7 shows "本月签到:7天".
            activity.signNumberText.setText("本月签到:" + args.getCount() + "天");
        }


        activity.showCalendar(args);

        // The grid adapter gets only the count and the application context.
        SignInDayAdapter adapter = new SignInDayAdapter(args.getCount(), activity.getApplicationContext());

        activity.signGrid.setAdapter(adapter);

        // The dialog is closed last, so it stays open while the grid is being filled.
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
