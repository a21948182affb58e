/*
 * Static helpers that build dialogs: one returns a progress dialog for the caller to show and
 * dismiss, the other shows a one-button alert at once.
 */
package com.prinetec.www.codes.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.dreamsxuan.www.R;
import com.prinetec.www.codes.utils.tools.other.ScreenUtils;

/**
 * 加载动画
 */

public class DialogProgress {
    /**
     * 显示加载动画
     */
    public static Dialog creatRequestDialog(Context context, String msg) {

        Dialog customProgressDialog = new Dialog(context, R.style.dialog);
        customProgressDialog.setContentView(R.layout.dialog_progress_main);
        // Width is 60% of the screen width, truncated: a 1080-pixel-wide screen gives 648 pixels.
        customProgressDialog.getWindow().getAttributes().width = (int) (.6 * ScreenUtils.getScreenWidth(context));
        customProgressDialog.setCanceledOnTouchOutside(false);
        return customProgressDialog;
    }

    /**
     * The confirm button has no listener, so it only closes the alert.
     */
    public static void ToastDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message).setPositiveButton("确定", null);
        builder.create().show();
    }
}
