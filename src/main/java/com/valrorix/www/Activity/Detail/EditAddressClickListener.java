/*
 * Opens DetailAddAddressActivity to edit the address at the tapped row, passing it under the key
 * "neededitaddr".
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.view.View;

class EditAddressClickListener implements View.OnClickListener {
    final ChoiceReceiveAddressActivity.AddressAdapter adapter;
    final int position;

    EditAddressClickListener(ChoiceReceiveAddressActivity.AddressAdapter addressAdapter, int position) {
        this.adapter = addressAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.getBaseContext(), DetailAddAddressActivity.class);
        intent.putExtra("neededitaddr", adapter.activity.addressList.get(position));
        // Started without a result, unlike picking a row, so this screen stays open and receives
        // nothing back from the edit.
        adapter.activity.startActivity(intent);
    }
}
