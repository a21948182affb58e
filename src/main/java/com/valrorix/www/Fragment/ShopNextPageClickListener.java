package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Next page: sends message 1 with "page_maxp_1", for example i=3, maxp=10 gives "4_10_1".
 */
class ShopNextPageClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final int i;
    private final int maxp;

    ShopNextPageClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int i, final int maxp) {
        super();
        this.adapter = adapter;
        this.i = i;
        this.maxp = maxp;
    }

    @Override
    public void onClick(final View v) {
        // Clicks do nothing once i reaches 999.
        if (i < 999) {
            adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
            adapter.fragment.loadingDialog.show();
            adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(1, new StringBuilder().append(String.valueOf(i + 1)).append("_").append(maxp).append("_").append("1").toString()));
        }
    }
}
