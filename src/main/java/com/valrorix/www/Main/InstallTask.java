package com.valrorix.www.Main;

import android.content.Context;

import com.valrorix.www.Entity.Center.DataString;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

final class InstallTask extends JGHttpAsyncTask<DataString> {
    InstallTask(String url, Context context, boolean cacheLocked, boolean showLoading, Class... clazz) {
        super(url, context, cacheLocked, showLoading, clazz);
    }

    @Override
    public void postExecute(DataString data) {
    }
}
