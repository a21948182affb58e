/*
 * Static helpers for JPush: a pattern check for tag and alias strings and a check for an active
 * network.
 */
package com.valrorix.www.OtherSDk.JPush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * JPush的Tag/Alias校验与网络判断
 */
class TagAliasUtils {
    /**
     * One or more characters from U+4E00–U+9FA5, digits, ASCII letters and _!@#$&*+=.|; an empty
     * string fails the + quantifier.
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * 只能是数字、英文字母、中文和 _!@#$&*+=.|
     */
    static boolean isValidTagAndAlias(String s) {
        return TAG_ALIAS.matcher(s).matches();
    }

    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, which counts as not connected.
        return info != null && info.isConnected();
    }
}
