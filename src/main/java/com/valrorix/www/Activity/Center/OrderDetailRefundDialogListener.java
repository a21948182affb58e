/*
 * Dialog button handler for the order detail screen. It starts the activity's refund request
 * through applyRefund, then dismisses the dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

/**
 * 订单详情申请退款
 */
class OrderDetailRefundDialogListener implements DialogInterface.OnClickListener {
    final CenterMyOrderDetailActivity activity;

    OrderDetailRefundDialogListener(CenterMyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyRefund();
        dialog.dismiss();
    }
}
