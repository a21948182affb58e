package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Previous page: sends message 1 with "page_maxp2_2", for example i2=5, k2=1, maxp2=6 gives
 * "4_6_2".
 */
class ShopPrevPageAltClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final int i2;
    private final int k2;
    private final int maxp2;

    ShopPrevPageAltClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int i2, final int k2, final int maxp2) {
        super();
        this.adapter = adapter;
        this.i2 = i2;
        this.k2 = k2;
        this.maxp2 = maxp2;
    }

    @Override
    public void onClick(final View v) {
        // Same as i2 > k2, so the page sent never drops below k2.
        if (i2 >= k2 + 1) {
            adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
            adapter.fragment.loadingDialog.show();
            adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(1, new StringBuilder().append(String.valueOf(i2 - 1)).append("_").append(maxp2).append("_").append("2").toString()));
        }
    }
}
