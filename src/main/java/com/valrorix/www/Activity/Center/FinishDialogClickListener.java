package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

/**
 * Finishes the balance activity when any button of the configuration warning dialog built in
 * BalanceAddTask.aliPay is pressed.
 */
class FinishDialogClickListener implements DialogInterface.OnClickListener {

    final BalanceAddTask balanceTask;

    FinishDialogClickListener(BalanceAddTask balanceTask){
        this.balanceTask=balanceTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        balanceTask.activity.finish();
    }
}
