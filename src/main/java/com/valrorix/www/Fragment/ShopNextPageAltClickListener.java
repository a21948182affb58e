package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Next page: sends message 1 with "page_maxp2_1", for example i2=1, maxp2=6 gives "2_6_1".
 */
class ShopNextPageAltClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final int i2;
    private final int maxp2;

    ShopNextPageAltClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int i2, final int maxp2) {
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
