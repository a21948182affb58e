/*
 * Dialog button handler for the order detail screen that only dismisses the dialog. onClick never
 * reads the stored activity.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

/**
 * 订单详情取消
 */
class OrderDetailDismissDialogListener implements DialogInterface.OnClickListener {
    final CenterMyOrderDetailActivity activity;

    OrderDetailDismissDialogListener(CenterMyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No other call is made here, so the order state is left as it was.
        dialog.dismiss();
    }
}
