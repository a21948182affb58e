/*
 * Forwards a tap on the advice-type dialog's confirm view to the builder's positive listener,
 * passing the dialog and BUTTON_POSITIVE. create() attaches it only when both confirm text and a
 * listener are set.
 */
package com.valrorix.www.Widget;

import android.content.DialogInterface;
import android.view.View;

class AdviceTypeSureListener implements View.OnClickListener {
    final AdviceTypeDialog.AdviceTypeDialogBuilder builder;
    final AdviceTypeDialog dialog;

    AdviceTypeSureListener(
            AdviceTypeDialog.AdviceTypeDialogBuilder  builder,AdviceTypeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
