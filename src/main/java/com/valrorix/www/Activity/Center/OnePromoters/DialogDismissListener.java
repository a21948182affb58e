/*
 * Dialog button handler whose click simply dismisses the dialog it belongs to, leaving the
 * activity's state unchanged.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{

    final CenterProAddMemberInforActivity activity;

    DialogDismissListener(CenterProAddMemberInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
