/*
 * Reports whether external storage is currently mounted by comparing its state with
 * Environment.MEDIA_MOUNTED.
 */
package com.prinetec.www.codes.utils.tools.other;

import android.os.Environment;

/**
 * SDcard相关操作
 */
public class SdcardUtils {
    /**
     * 判断SDcard是否存在
     *
     * @return
     */
    public static boolean hasSdcard() {

        return Environment.getExternalStorageState().equals(

                Environment.MEDIA_MOUNTED);

    }


}
