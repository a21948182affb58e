/*
 * Click handler for the cancel button of MainActivity's upgrade dialog; it only dismisses the
 * dialog it was clicked on.
 */
package com.valrorix.www.Main;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
