package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CouponPickClickListener implements View.OnClickListener {
    final ChoiceCouponActivity.CouponAdapter adapter;
    final int position;

    CouponPickClickListener(ChoiceCouponActivity.CouponAdapter couponAdapter, int position) {
        this.adapter = couponAdapter;
        this.position = position;
    }

    /**
     * Returns the coupon at this row under the key "choiseaddr" with RESULT_OK, then
     * closes the chooser.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("choiseaddr", adapter.activity.couponList.get(position));
        adapter.activity.setResult(Activity.RESULT_OK, intent);
        adapter.activity.finish();
    }
}
