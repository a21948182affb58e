package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Sends message 0 with c3 flipped: "1" becomes "2" and any other value becomes "1".
 */
class EditGroupCheckClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final String c3;
    private final int maxp;
    private final String p;

    EditGroupCheckClickListener(final TabShopFragment.CartGoodsAdapter adapter, final String c3, final int maxp, final String p) {
        super();
        this.adapter = adapter;
        this.c3 = c3;
        this.maxp = maxp;
        this.p = p;
    }

    @Override
    public void onClick(final View v) {
        adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
        adapter.fragment.loadingDialog.show();
        // For example c3="2", maxp=5, p="1" gives "1_5_1"; c3 must not be null.
        adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(0, new StringBuilder().append(c3.equals("1") ? "2" : "1").append("_").append(maxp).append("_").append(p).toString()));
    }
}
