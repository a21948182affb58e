/*
 * Reads and writes single typed values in the app's SharedPreferences store named "share", with
 * each getter supplying a fallback for absent keys. Every method opens that same store by name, so
 * a value written with a setter is read back by the matching getter with the same key; reading a
 * key through a getter of a different type throws ClassCastException.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared Preferences相关帮助
 */

public class PrefsHelper {

    public static boolean getMark(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_PRIVATE);//返回一个SharedPreferences实例指向share.xml文件
        // Absent keys read as true, so a flag that was never set counts as on until setMark stores
        // false.
        return sp.getBoolean(key, true);
    }

    public static void setMark(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit() writes synchronously and its boolean success result is discarded, so a failed
        // write goes unnoticed by callers.
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_PRIVATE);//返回一个SharedPreferences实例指向share.xml文件
        return sp.getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_PRIVATE);//返回一个SharedPreferences实例指向share.xml文件
        // The fallback is 1, not 0, so callers cannot tell a missing key from a stored 1.
        return sp.getInt(key, 1);
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String key, Long value) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_PRIVATE);//返回一个SharedPreferences实例指向share.xml文件
        // The caller's Long fallback is unboxed for this call, so passing null throws
        // NullPointerException even when the key exists.
        return sp.getLong(key, value);
    }

    public static void setLong(Context context, String key, Long value) {
        SharedPreferences sp = context.getSharedPreferences("share", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
