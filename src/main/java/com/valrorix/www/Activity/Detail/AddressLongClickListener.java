/*
 * Asks the address chooser to show its delete dialog for the long-pressed row, passing the row
 * position.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;
import android.widget.AdapterView;

/* 长按地址条 */
class AddressLongClickListener implements AdapterView.OnItemLongClickListener {
    final ChoiceReceiveAddressActivity activity;

    AddressLongClickListener(ChoiceReceiveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showDeleteDialog(position);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
