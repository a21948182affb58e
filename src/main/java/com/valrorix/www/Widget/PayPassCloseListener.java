/*
 * Forwards a tap on the payment password dialog's close icon to the builder's close listener with
 * the dialog and BUTTON_NEGATIVE. create() attaches it only when that listener was set first.
 */
package com.valrorix.www.Widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * 关闭的点击事件监听器
 */
class PayPassCloseListener implements View.OnClickListener {
    final PayPassDialog.PayPassDialogBuilder builder;
    final PayPassDialog dialog;

    PayPassCloseListener(
            PayPassDialog.PayPassDialogBuilder builder,
            PayPassDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
