package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Sends message 0 with c4 flipped: "1" becomes "2" and any other value becomes "1".
 */
class EditGoodsCheckClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final String c4;
    private final int maxp;
    private final String p2;

    EditGoodsCheckClickListener(final TabShopFragment.CartGoodsAdapter adapter, final String c4, final int maxp, final String p2) {
        super();
        this.adapter = adapter;
        this.c4 = c4;
        this.maxp = maxp;
        this.p2 = p2;
    }

    @Override
    public void onClick(final View v) {
        adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
        adapter.fragment.loadingDialog.show();
        // For example c4="1", maxp=5, p2="3" gives "2_5_3"; c4 must not be null.
        adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(0, new StringBuilder().append(c4.equals("1") ? "2" : "1").append("_").append(maxp).append("_").append(p2).toString()));
    }
}
