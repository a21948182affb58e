package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Plus button of a goods row: sends message 1 with "count_position_1", for example i2=1 (count),
 * maxp2=6 (row) gives "2_6_1".
 */
class GoodsPlusClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final int i2;
    private final int maxp2;

    GoodsPlusClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int i2, final int maxp2) {
        super();
        this.adapter = adapter;
        this.i2 = i2;
        this.maxp2 = maxp2;
    }

    @Override
    public void onClick(final View v) {
        // Clicks do nothing once i2 reaches 999.
        if (i2 < 999) {
            adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
            adapter.fragment.loadingDialog.show();
            adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(1, new StringBuilder().append(String.valueOf(i2 + 1)).append("_").append(maxp2).append("_").append("1").toString()));
        }
    }
}
