/*
 * Captures a row's quantity and position; on click it shows a loading dialog on the fragment and
 * queues message 1 for the fragment's handler with the new quantity.
 */
package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Plus button of a goods row: sends message 1 with "count_position_1", for example count=1,
 * position=6 gives "2_6_1".
 */
class GoodsPlusClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    /**
     * Quantity at build time; the listener does not see later changes.
     */
    private final int count;
    private final int position;

    GoodsPlusClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int count, final int position) {
        super();
        this.adapter = adapter;
        this.count = count;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // Clicks do nothing once count reaches 999.
        if (count < 999) {
            adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
            adapter.fragment.loadingDialog.show();
            // The trailing "1" marks a plus step, while GoodsMinusClickListener sends "2"; with
            // count 998 this sends "999_pos_1", the highest value it can send.
            adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(1, new StringBuilder().append(String.valueOf(count + 1)).append("_").append(position).append("_").append("1").toString()));
        }
    }
}
