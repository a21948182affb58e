/*
 * Auto-login request used by SplashActivity: on success the returned session id is stored and the
 * user is marked logged in through saveSession, while both error callbacks, for a request error or
 * an exception, mark the user logged out through clearLoginState.
 */
package com.valrorix.www.Once;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Login.LoginData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class LoginTask extends JGHttpAsyncTask<LoginData>{
    final SplashActivity activity;

    LoginTask(SplashActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
    	super(route,context,global,init, classes);
	    this.activity=activity;
	}

	public void postExecute(LoginData data) {
		activity.saveSession(data.getJsessionId());		
		
	}

	public void onError(ErrorRequest err) {
		activity.clearLoginState();
	}

	public void onError(Exception ex) {
		activity.clearLoginState();
	}

}
