/*
 * Initializes Fresco and ActiveAndroid once, when the application process starts and before any
 * screen is created, so screens can load images and use the local database.
 */
package com.valrorix.www.nsyh001project;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用入口：初始化各页面用到的图片加载库和本地数据库
 */
public class ShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        ActiveAndroid.initialize(this);
    }
}
