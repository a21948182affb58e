/*
 * Stand-in for the share SDK's log helper (no registry serves the share SDK).
 */
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
