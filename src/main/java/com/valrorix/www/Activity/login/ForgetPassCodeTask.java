/*
 * Handles the reply to a verification-code request for CenterForgetPassActivity. A reply with
 * state 1 marks codeSending as 1 and starts the activity's countDownTimer; an error resets
 * codeSending to 0 so another request can be made.
 */
package com.valrorix.www.Activity.login;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Login.RegCodeData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ForgetPassCodeTask extends JGHttpAsyncTask<RegCodeData> {
    private final CenterForgetPassActivity activity;

    ForgetPassCodeTask(CenterForgetPassActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(RegCodeData regCodeData) {
        // Any state other than 1 leaves both the flag and the timer unchanged.
        if (regCodeData.getState()==1)
        {activity.codeSending=1;
            activity.countDownTimer.start();
        }
    }

    @Override
    public void onError(ErrorRequest error) {
        // The base class handles the error first; then the flag is cleared.
        super.onError(error);
        activity.codeSending=0;
    }
}
