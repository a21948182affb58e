/*
 * Handles the sure view of the payment password dialog. It checks the old password or submits a
 * new one, depending on builder.needOldPass. It then calls the caller's positive listener with
 * BUTTON_POSITIVE straight away, before any server reply arrives.
 */
package com.valrorix.www.Widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * 确定的点击事件监听器
 */
class PayPassSureListener implements View.OnClickListener {
    final PayPassDialog.PayPassDialogBuilder builder;
    final PayPassDialog dialog;

    PayPassSureListener(PayPassDialog.PayPassDialogBuilder builder,PayPassDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(builder.needOldPass){//需要判断旧密码的popwindow
            builder.verifyOldPass(dialog);
        }else {//不需要判断旧密码的popwindow
            builder.submitNewPass();
        }

        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
