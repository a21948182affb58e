/*
 * Returns the path of the shared external storage root as a string.
 */
package com.valrorix.www.Activity.Center.Image.Tools;

import android.os.Environment;

public class OSUtils {

    /*SD卡根目录*/
    public static String getSdCardDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
