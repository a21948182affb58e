/*
 * Runs CenterBankTransferActivity.detectionInfo on every click of the attached view;
 * DetectionClickListener does exactly the same.
 */
package com.valrorix.www.Activity.Center;

import android.view.View;

class DetectionButtonListener implements View.OnClickListener {
    final CenterBankTransferActivity activity;

    DetectionButtonListener(CenterBankTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.detectionInfo();
    }
}
