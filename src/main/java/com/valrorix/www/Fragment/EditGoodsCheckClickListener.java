/*
 * On click, shows a loading dialog stored on the fragment, then posts a check-state message to the
 * fragment's handler; all values are fixed when the listener is built.
 */
package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Sends message 0 with state flipped: "1" becomes "2" and any other value becomes "1".
 */
class EditGoodsCheckClickListener implements View.OnClickListener {

    /**
     * The fragment is reached through this adapter; its loadingDialog and handler fields are used
     * directly.
     */
    private final TabShopFragment.CartGoodsAdapter adapter;
    private final String state;
    private final int position;
    private final String cartId;

    EditGoodsCheckClickListener(final TabShopFragment.CartGoodsAdapter adapter, final String state, final int position, final String cartId) {
        super();
        this.adapter = adapter;
        this.state = state;
        this.position = position;
        this.cartId = cartId;
    }

    @Override
    public void onClick(final View v) {
        // Each click replaces the fragment's loadingDialog reference with a new dialog before the
        // message is sent.
        adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
        adapter.fragment.loadingDialog.show();
        // For example state="1", position=5, cartId="3" gives "2_5_3"; state must not be null.
        adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(0, new StringBuilder().append(state.equals("1") ? "2" : "1").append("_").append(position).append("_").append(cartId).toString()));
    }
}
