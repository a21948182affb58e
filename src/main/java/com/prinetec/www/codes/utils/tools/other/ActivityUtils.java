/*
 * Starts another activity from a given one, optionally finishing the caller and applying a fade
 * transition, and can attach extras passed as alternating key and value arguments.
 */
package com.prinetec.www.codes.utils.tools.other;

import android.app.Activity;
import android.content.Intent;

/**
 * Activity跳转
 */
public class ActivityUtils {

    /**
     * activity跳转
     *
     * @param actFrom  来自哪个Activity
     * @param actTo    跳转至Activity
     * @param isFinish 是否销毁
     * @param isAnim   是否动画
     * @param params  参数
     */
    public static void activityJump(Activity actFrom, Class<?> actTo, boolean isFinish, boolean isAnim, Object... params) {
        Intent intent = new Intent(actFrom, actTo);

        if (params.length > 0) {
            // Extras come in key and value pairs, so an odd count is rejected; for example ("id",
            // 5, "name", "a") is four arguments and gives two extras.
            if (params.length % 2 != 0) {
                throw new IllegalArgumentException();
            }
            for (int i = 0; i < params.length; i = i + 2) {
                // Integer and Long values keep their numeric type in the intent; any other value
                // is stored as its toString text, and every key is converted with toString.
                if (params[i + 1] instanceof Integer) {
                    intent.putExtra(params[i].toString(), Integer.valueOf(params[i + 1].toString()));
                } else if (params[i + 1] instanceof Long) {
                    intent.putExtra(params[i].toString(), Long.valueOf(params[i + 1].toString()));
                }else{
                    intent.putExtra(params[i].toString(), params[i + 1].toString());
                }
            }
        }

        if (isFinish) {
            actFrom.finish();
        }
        if (isAnim) {
            actFrom.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        actFrom.startActivity(intent);
    }


    /**
     * The same jump without extras; because it is protected and not static, it needs an
     * ActivityUtils instance or subclass.
     */
    protected void activityJump(Activity actFrom, Class<?> actTo, boolean isFinish, boolean isAnim) {
        Intent intent = new Intent(actFrom, actTo);

        if (isFinish) {
            actFrom.finish();
        }
        if (isAnim) {
            actFrom.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        actFrom.startActivity(intent);
    }

}
