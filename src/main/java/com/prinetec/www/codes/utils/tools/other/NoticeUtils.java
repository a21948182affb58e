package com.prinetec.www.codes.utils.tools.other;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.value.Constants;

/**
 * 提示
 */

public class NoticeUtils {
    /**
     * 自定义TOAST
     *
     * @param ctx
     * @param s
     */
    public static void mustToast(Context ctx, String s) {
        // This ignores Constants.notice_print. The application
        // context keeps the toast from holding the caller.
        Toast.makeText(ctx.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * 自定义TOAST
     *
     * @param ctx
     * @param s
     */
    public static void toast(Context ctx, String s) {
        // The three-argument overload checks the flag again.
        if (Constants.notice_print) {
            toast(ctx, s, 0);
        }
    }

    /**
     * 自定义TOAST
     *
     * @param ctx
     * @param s
     * @param i
     */
    public static void toast(Context ctx, String s, int i) {
        if (Constants.notice_print) {
            Toast.makeText(ctx.getApplicationContext(), s, i).show();
        }
    }
}
