package com.valrorix.www.Main;

import android.content.Context;

import com.valrorix.www.Entity.Detail.ShareApp;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AppShareTask extends JGHttpAsyncTask<ShareApp> {
    final MainActivity activity;

    AppShareTask(MainActivity activity, String url, Context context, boolean cacheLocked, boolean showLoading, boolean reTry, Class... clazz) {
        super(url, context, cacheLocked, showLoading, reTry, clazz);
        this.activity = activity;
    }

    @Override
    public void postExecute(ShareApp data) {
    }


    @Override
    public void getJson(String s) {
    }
}
