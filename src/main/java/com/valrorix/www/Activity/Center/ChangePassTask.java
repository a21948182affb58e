/*
 * Sends a password change request for CenterLoadPassActivity and calls changeSuccess when the
 * parsed response has status 1.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.ChangePassWordData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ChangePassTask extends JGHttpAsyncTask<ChangePassWordData> {
    final CenterLoadPassActivity activity;

    ChangePassTask(CenterLoadPassActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    public void postExecute(ChangePassWordData dataSource) {
        // Any other status ends silently, with no message or callback from this task.
        if (dataSource.getStatus() == 1) {
            this.activity.changeSuccess();
        }
    }
}
