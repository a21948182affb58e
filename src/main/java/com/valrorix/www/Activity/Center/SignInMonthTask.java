/*
 * Shows the total number of sign-ins this month and redraws the calendar. A count of zero shows a
 * no-sign-in message instead.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 签到中心数据加载异步访问
 */
class SignInMonthTask extends JGHttpAsyncTask<SignInData> {
    final CenterMySignInActivity activity;

    SignInMonthTask(CenterMySignInActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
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
            // For example, a count of 12 shows "本月共计签到：12天".
            activity.signNumberText.setText("本月共计签到：" + args.getCount() + "天");

        }
        activity.showCalendar(args);
    }
}
