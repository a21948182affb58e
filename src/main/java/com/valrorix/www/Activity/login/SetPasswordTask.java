/*
 * Handles the reply to the forget-password request. If isSuccess is "T" it calls
 * activity.showSuccess(), which confirms and closes the screen; any other value does nothing in
 * this class.
 */
package com.valrorix.www.Activity.login;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SetPasswordTask extends JGHttpAsyncTask<IsSuccessData> {
    private final CenterSetPasswordActivity activity;

    SetPasswordTask(CenterSetPasswordActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(IsSuccessData isSuccessData) {
        if (isSuccessData.getIsSuccess().equals("T")){
            activity.showSuccess();
        }
    }
}
