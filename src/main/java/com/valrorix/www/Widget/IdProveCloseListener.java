/*
 * Forwards a tap on the identity dialog's close view to the builder's close listener with the
 * dialog and BUTTON_NEGATIVE. create() attaches it only when a close listener was set beforehand.
 */
package com.valrorix.www.Widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * 关闭的点击事件监听器
 */
class IdProveCloseListener implements View.OnClickListener {
    final IdProveDialog.IdProveDialogBuilder builder;
    final IdProveDialog dialog;

    IdProveCloseListener(
            IdProveDialog.IdProveDialogBuilder builder,
            IdProveDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
