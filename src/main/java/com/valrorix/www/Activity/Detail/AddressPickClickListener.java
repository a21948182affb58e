package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AddressPickClickListener implements View.OnClickListener {
    final ChoiceReceiveAddressActivity.AddressAdapter adapter;
    final int position;

    AddressPickClickListener(ChoiceReceiveAddressActivity.AddressAdapter addressAdapter, int position) {
        this.adapter = addressAdapter;
        this.position = position;
    }

    /**
     * Returns the address at this row under "choiseaddr", the same key the coupon chooser uses,
     * with RESULT_OK, then closes.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("choiseaddr", adapter.activity.addressList.get(position));
        adapter.activity.setResult(Activity.RESULT_OK, intent);
        adapter.activity.finish();
    }
}
