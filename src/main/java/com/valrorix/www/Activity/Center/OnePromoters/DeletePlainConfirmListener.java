/*
 * Positive button handler for the delete confirmation. It keeps the ID chosen when the dialog was
 * built and, on click, asks the activity to delete that entry before dismissing the dialog.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.DialogInterface;

class DeletePlainConfirmListener implements DialogInterface.OnClickListener {

    final CenterProAddMemberInforActivity activity;
    final String plainId;

    DeletePlainConfirmListener(CenterProAddMemberInforActivity activity, String plainId) {
        this.activity = activity;
        this.plainId = plainId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.deletePlain(plainId);
        dialogInterface.dismiss();
    }
}
