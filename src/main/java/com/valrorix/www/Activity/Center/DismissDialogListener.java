/*
 * Dismisses the clicked dialog on any button press, whichever button fired, and does nothing else.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CenterBankTransferActivity activity;

    DismissDialogListener(CenterBankTransferActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
