/*
 * Calls CenterBankTransferActivity.detectionInfo on each click, the same single action that
 * DetectionButtonListener performs.
 */
package com.valrorix.www.Activity.Center;

import android.view.View;

class DetectionClickListener implements View.OnClickListener {
    final CenterBankTransferActivity activity;

    DetectionClickListener(CenterBankTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.detectionInfo();
    }
}
