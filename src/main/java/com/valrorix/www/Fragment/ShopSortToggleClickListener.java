package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Sends message 0 with c4 flipped: "1" becomes "2" and any other value becomes "1".
 */
class ShopSortToggleClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final String c4;
    private final int maxp;
    private final String p2;

    ShopSortToggleClickListener(final TabShopFragment.CartGoodsAdapter adapter, final String c4, final int maxp, final String p2) {
        super();
        this.adapter = adapter;
        this.c4 = c4;
        this.maxp = maxp;
        this.p2 = p2;
    }

    @Override
    public void onClick(final View v) {
        adapter.this$0.loadingDialog = DialogProgress.creatRequestDialog(adapter.this$0.getContext(), "正在加载。。。");
        adapter.this$0.loadingDialog.show();
        // For example c4="1", maxp=5, p2="3" gives "2_5_3"; c4 must not be null.
        adapter.this$0.handler.sendMessage(adapter.this$0.handler.obtainMessage(0, new StringBuilder().append(c4.equals("1") ? "2" : "1").append("_").append(maxp).append("_").append(p2).toString()));
    }
}
