/*
 * Button listener for a DetailConfimOrderActivity alert whose click dismisses that alert,
 * whichever button was pressed.
 */
package com.valrorix.www.Activity.Detail;

import android.content.DialogInterface;

/**
 * 关闭弹窗
 */
class DismissAlertListener implements DialogInterface.OnClickListener {
    final DetailConfimOrderActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

    DismissAlertListener(DetailConfimOrderActivity activity) {
        this.activity = activity;

    }
}
