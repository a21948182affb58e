/*
 * Button listener that closes the confirmation dialog and then asks DetailConfimOrderActivity to
 * show its pay-password dialog, passing true.
 */
package com.valrorix.www.Activity.Detail;

import android.content.DialogInterface;

/**
 * 确认弹窗
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final DetailConfimOrderActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showPayPasswordDialog(true);
    }
    ConfirmDialogListener(DetailConfimOrderActivity activity) {
        this.activity = activity;

    }
}
