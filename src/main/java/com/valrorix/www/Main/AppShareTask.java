/*
 * Receives the reply to the activity/app-share request that MainActivity.getsendinfo sends. Both
 * postExecute and getJson are overridden with empty bodies, so the reply triggers no action here.
 */
package com.valrorix.www.Main;

import android.content.Context;

import com.valrorix.www.Entity.Detail.ShareApp;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AppShareTask extends JGHttpAsyncTask<ShareApp> {
    final MainActivity activity;

    AppShareTask(MainActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ShareApp data) {
    }


    @Override
    public void getJson(String s) {
    }
}
