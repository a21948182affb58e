/*
 * Button listener for a DetailConfimOrderActivity dialog whose click dismisses that dialog,
 * whichever button was pressed.
 */
package com.valrorix.www.Activity.Detail;

import android.content.DialogInterface;

/**
 * 关闭弹窗
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    DismissDialogListener(DetailConfimOrderActivity activity) {
        this.activity = activity;
    }

    final DetailConfimOrderActivity activity;
}
