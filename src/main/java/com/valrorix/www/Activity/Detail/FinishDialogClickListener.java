/*
 * Finishes the payment activity whichever dialog button invokes this listener.
 */
package com.valrorix.www.Activity.Detail;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final ChoicePayWayActivity activity;

    FinishDialogClickListener(ChoicePayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
