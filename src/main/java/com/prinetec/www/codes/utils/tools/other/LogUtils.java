/*
 * Thin wrappers over android.util.Log at info, debug, error and warning levels that print only
 * while Constants.log_print is true; the one-argument forms use a fixed default tag.
 */
package com.prinetec.www.codes.utils.tools.other;

import android.util.Log;

import com.prinetec.www.codes.utils.value.Constants;

/**
 * LOG
 *
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "Dyj";


    public static void i(String tag, String msg) {
        // The flag is read on every call, so changing Constants.log_print at runtime takes effect
        // at once.
        if (Constants.log_print) {
            Log.i(tag, msg);
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Constants.log_print) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (Constants.log_print) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (Constants.log_print) {
            Log.w(tag, msg);
        }
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }


}
