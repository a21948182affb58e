/*
 * Task for the index/install request that StartupRequests.setInstall sends. The DataString reply
 * reaches an empty postExecute, so sending the request is its only effect.
 */
package com.valrorix.www.Main;

import android.content.Context;

import com.valrorix.www.Entity.Center.DataString;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

final class InstallTask extends JGHttpAsyncTask<DataString> {
    InstallTask(String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
    }

    @Override
    public void postExecute(DataString data) {
    }
}
