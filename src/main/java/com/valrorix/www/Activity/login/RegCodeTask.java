/*
 * Handles the reply to the registration code request. A reply with state 1 sets codeSending to 1
 * and starts codeTimer on CenterRegisteredActivity; an error resets codeSending to 0.
 */
package com.valrorix.www.Activity.login;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Login.RegCodeData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class RegCodeTask extends JGHttpAsyncTask<RegCodeData> {
    private final CenterRegisteredActivity activity;

    RegCodeTask(CenterRegisteredActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(RegCodeData regCodeData) {
        if (regCodeData.getState()==1)
        {activity.codeSending=1;
            // getCode assigns codeTimer before it runs this task, so the timer exists by the time
            // the reply arrives.
            activity.codeTimer.start();
        }
    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        activity.codeSending=0;
    }
}
