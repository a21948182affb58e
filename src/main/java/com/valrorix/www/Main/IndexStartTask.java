/*
 * Handles the index/start reply by writing the area, session, secret and category version values
 * to preferences. It also copies the secret into HttpParamValues so later requests can read it
 * without a preference lookup. StartupRequests.init creates it and passes the application context,
 * which is kept for these writes.
 */
package com.valrorix.www.Main;

import android.content.Context;

import app.data.PrefsHelper;

import com.valrorix.www.Entity.Center.IndexStart;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;

final class IndexStartTask extends JGHttpAsyncTask<IndexStart> {
    final Context appContext;

    IndexStartTask(String route, Context context, boolean global, boolean init, Class[] classes, Context applicationContext) {
        super(route, context, global, init, classes);
        appContext = applicationContext;
    }

    @Override
    public void postExecute(IndexStart data) {
        // 临沭使用固定的areaId
        if (HttpParamValues.ADDRESS_STRING.equals("山东临沂临沭")) {
            // In this branch areaIdAgo is not written, so it keeps whatever value it held before.
            PrefsHelper.setString(appContext, "areaId", "1079");
        } else {
            PrefsHelper.setString(appContext, "areaId", data.getAreaId());
            PrefsHelper.setString(appContext, "areaIdAgo", data.getAreaId());
        }
        PrefsHelper.setString(appContext, "addressstr", HttpParamValues.ADDRESS_STRING);
        PrefsHelper.setString(appContext, "jsessionId", data.getJsessionId());
        PrefsHelper.setString(appContext, "secret", data.getSecret());
        PrefsHelper.setString(appContext, "catVersionId", data.getCatVersionId());
        // Set on the static field as well as in preferences, so code that reads HttpParamValues
        // sees the new secret immediately.
        HttpParamValues.HTTP_VALUE_SECRET = data.getSecret();
    }
}
