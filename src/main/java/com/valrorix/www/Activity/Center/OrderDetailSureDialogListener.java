/*
 * Dialog button handler for the order detail screen. It runs the activity's sureOrder
 * confirmation, then dismisses the dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

/**
 * 订单详情确认订单
 */
class OrderDetailSureDialogListener implements DialogInterface.OnClickListener {
    final CenterMyOrderDetailActivity activity;

    OrderDetailSureDialogListener(CenterMyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sureOrder();
        dialog.dismiss();
    }
}
