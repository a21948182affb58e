/*
 * Button listener whose click does nothing; the listener itself neither dismisses the dialog nor
 * touches the activity.
 */
package com.valrorix.www.Activity.Detail;

import android.content.DialogInterface;

/**
 * 空操作弹窗
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    NoOpDialogListener(DetailConfimOrderActivity activity) {

        this.activity = activity;
    }
    final DetailConfimOrderActivity activity;
}
