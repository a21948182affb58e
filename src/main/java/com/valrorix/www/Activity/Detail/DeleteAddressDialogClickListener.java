/*
 * Deletes the given address through the receive-address activity when a dialog button invokes this
 * listener; the button index is not checked.
 */
package com.valrorix.www.Activity.Detail;

import android.content.DialogInterface;

class DeleteAddressDialogClickListener implements DialogInterface.OnClickListener {
    final ChoiceReceiveAddressActivity activity;
    final String address;

    DeleteAddressDialogClickListener(ChoiceReceiveAddressActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteAddress(address);
    }
}
