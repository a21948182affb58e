/*
 * Turns a tap on the identity dialog's next view into builder.verifyCode(dialog), which posts the
 * typed code for checking. create() attaches it only when a positive listener exists.
 */
package com.valrorix.www.Widget;

import android.view.View;

/**
 * 下一步的点击事件监听器
 */
class IdProveNextListener implements View.OnClickListener {
    final IdProveDialog.IdProveDialogBuilder builder;
    final IdProveDialog dialog;

    IdProveNextListener(IdProveDialog.IdProveDialogBuilder builder, IdProveDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.verifyCode(dialog);
    }
}
