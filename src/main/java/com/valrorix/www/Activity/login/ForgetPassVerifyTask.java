/*
 * Handles the code-check reply during password recovery. If isReg is "T" it calls
 * activity.gotoNext(); for any other value this class does nothing, so the user stays on the
 * current screen.
 */
package com.valrorix.www.Activity.login;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.RegVerifyData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ForgetPassVerifyTask extends JGHttpAsyncTask<RegVerifyData> {
    private final CenterForgetPassActivity activity;

    ForgetPassVerifyTask(CenterForgetPassActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(RegVerifyData regVerifyData) {
        if (regVerifyData.getIsReg().equals("T")){
            activity.gotoNext();
        }
    }
}
