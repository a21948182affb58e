/*
 * Two static entry points that send startup requests with the application context. init posts
 * device and location details to index/start, and IndexStartTask stores the session values from
 * the reply. setInstall reports an install to index/install. Each call builds one task, adds its
 * parameters and executes it, returning before any reply arrives.
 */
package com.valrorix.www.Main;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.other.MobileUtils;
import com.prinetec.www.codes.utils.tools.other.ScreenUtils;
import com.valrorix.www.Entity.Center.DataString;
import com.valrorix.www.Entity.Center.IndexStart;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;

/**
 * 实现初始化的网络请求
 */
public class StartupRequests {
    /**
     * 输入参数
     * "lon"
     * "lat"
     * "system"
     * "type"
     * "screen"
     * "imei"
     * "mobile"
     * "params"
     * url:index/start
     */
    public static void init(Context applicationContext) {
        // The application context is passed twice: as the task's context and as the one
        // IndexStartTask keeps for writing preferences.
        JGHttpAsyncTask task = new IndexStartTask("index/start", applicationContext, false, false, new Class[]{IndexStart.class}, applicationContext);
        task.addParam("lon", HttpParamValues.HTTP_VALUE_LONGITUDE);
        task.addParam("lat", HttpParamValues.HTTP_VALUE_LATITUDE);
        task.addParam("system", "android");
        task.addParam("type", MobileUtils.getMobileType(applicationContext));
        // Sent as width*height, for example 1080*1920.
        task.addParam("screen", ScreenUtils.getScreenWidth(applicationContext) + "*" + ScreenUtils.getScreenHeight(applicationContext));
        task.addParam("imei", MobileUtils.getMobileIMEI(applicationContext));
        task.addParam("mobile", MobileUtils.getMobliePhoneNumber(applicationContext));
        task.addParam("params", "init");
        task.execute();
    }

    public static void setInstall(Context applicationContext) {
        // InstallTask's postExecute is empty, so nothing local changes when this completes.
        JGHttpAsyncTask<DataString> task = new InstallTask("index/install", applicationContext, false, true, DataString.class);
        task.addParam("appVersion", "0.1");
        task.addParam("imei", MobileUtils.getMobileIMEI(applicationContext));
        task.addParam("system", "android");
        task.addParam("phoneType", MobileUtils.getMobileType(applicationContext));
        task.addParam("installType", "1");
        task.execute();
    }
}
