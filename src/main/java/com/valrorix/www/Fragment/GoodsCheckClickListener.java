package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Sends message 0 with c2 flipped ("1" becomes "2", anything else "1"), but only while i3 is below
 * 999.
 */
class GoodsCheckClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final String c2;
    private final int i3;
    private final int maxp3;
    private final String p4;

    GoodsCheckClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int i3, final String c2, final int maxp3, final String p4) {
        super();
        this.adapter = adapter;
        this.i3 = i3;
        this.c2 = c2;
        this.maxp3 = maxp3;
        this.p4 = p4;
    }

    @Override
    public void onClick(final View v) {
        if (i3 >= 999) {
            return;
        }
        adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
        adapter.fragment.loadingDialog.show();
        if (i3 < 999) {
            // For example c2="2", maxp3=4, p4="1" gives "1_4_1"; c2 must not be null.
            adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(0, new StringBuilder().append(c2.equals("1") ? "2" : "1").append("_").append(maxp3).append("_").append(p4).toString()));
        }
    }
}
