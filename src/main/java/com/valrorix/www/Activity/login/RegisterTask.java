/*
 * Handles the registration reply. If isReg is "T" it calls activity.toast(), which confirms and
 * closes the screen; any other value does nothing here.
 */
package com.valrorix.www.Activity.login;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.RegData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class RegisterTask extends JGHttpAsyncTask<RegData> {
    private final CenterRegisteredActivity activity;

    RegisterTask(CenterRegisteredActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(RegData regData) {
        if (regData.getIsReg().equals("T")){
            activity.toast();
        }
    }
}
