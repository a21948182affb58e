package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Sends message 0 with c5 flipped: "1" becomes "2" and any other value becomes "1".
 */
class GroupCheckClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final String c5;
    private final int maxp;
    private final String p3;

    GroupCheckClickListener(final TabShopFragment.CartGoodsAdapter adapter, final String c5, final int maxp, final String p3) {
        super();
        this.adapter = adapter;
        this.c5 = c5;
        this.maxp = maxp;
        this.p3 = p3;
    }

    @Override
    public void onClick(final View v) {
        adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
        adapter.fragment.loadingDialog.show();
        // For example c5="1", maxp=4, p3="2" gives "2_4_2"; c5 must not be null.
        adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(0, new StringBuilder().append(c5.equals("1") ? "2" : "1").append("_").append(maxp).append("_").append(p3).toString()));
    }
}
