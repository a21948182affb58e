/*
 * Builds a loading dialog on the fragment and queues message 0 for its handler, like the other
 * check listeners, with an extra guard on the captured count.
 */
package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Sends message 0 with state flipped ("1" becomes "2", anything else "1"), but only while count is
 * below 999.
 */
class GoodsCheckClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final String state;
    private final int count;
    private final int position;
    private final String cartId;

    /**
     * Takes count before state, an order unlike the field list; swapping them does not compile,
     * since count is an int and state a String.
     */
    GoodsCheckClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int count, final String state, final int position, final String cartId) {
        super();
        this.adapter = adapter;
        this.count = count;
        this.state = state;
        this.position = position;
        this.cartId = cartId;
    }

    @Override
    public void onClick(final View v) {
        // With count 999 the method returns before any dialog is created, so no loading indicator
        // is left showing.
        if (count >= 999) {
            return;
        }
        adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
        adapter.fragment.loadingDialog.show();
        // For example state="2", position=4, cartId="1" gives "1_4_1"; state must not be null.
        adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(0, new StringBuilder().append(state.equals("1") ? "2" : "1").append("_").append(position).append("_").append(cartId).toString()));
    }
}
