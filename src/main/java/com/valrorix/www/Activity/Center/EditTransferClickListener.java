/*
 * On click, reopens CenterBankTransferActivity to edit a transfer. It passes along the current
 * intent's OrderSn extra and sets type to "change".
 */
package com.valrorix.www.Activity.Center;

import android.view.View;

class EditTransferClickListener implements View.OnClickListener {
    final CenterBankTransferShowActivity activity;

    EditTransferClickListener(CenterBankTransferShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The OrderSn read from this activity's own intent is passed on unchanged, so it is null
        // if that extra was never supplied.
        this.activity.activityJump(CenterBankTransferActivity.class, true, true, "OrderSn", this.activity.getIntent().getStringExtra("OrderSn"), "type", "change");
    }
}
