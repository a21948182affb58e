/*
 * Reads the app's own versionName from the package manager and returns an empty string if the
 * lookup fails.
 */
package com.prinetec.www.codes.utils.tools.other;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class PackInfoUtils {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
