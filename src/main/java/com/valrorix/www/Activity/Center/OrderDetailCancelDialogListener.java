/*
 * Dialog button handler for the order detail screen. It starts the activity's cancel request
 * through cancelHttp, then dismisses the dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

/**
 * 订单详情确认后执行取消请求
 */
class OrderDetailCancelDialogListener implements DialogInterface.OnClickListener {
    final CenterMyOrderDetailActivity activity;

    OrderDetailCancelDialogListener(CenterMyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelHttp();
        dialog.dismiss();
    }
}
