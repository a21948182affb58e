/*
 * Passes the session id from a login reply to CenterLoginActivity.saveInfo. This class does not
 * override onError, so failures get the base task's handling.
 */
package com.valrorix.www.Activity.login;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.LoginData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class LoginTask extends JGHttpAsyncTask<LoginData> {
    private final CenterLoginActivity activity;

    LoginTask(CenterLoginActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(LoginData loginData) {
        activity.saveInfo(loginData.getJsessionId());
    }
}
