package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Previous page: sends message 1 with "page_maxp_2", for example i=3, k=1, maxp=10 gives "2_10_2".
 */
class ShopPrevPageClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final int i;
    private final int k;
    private final int maxp;

    ShopPrevPageClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int i, final int k, final int maxp) {
        super();
        this.adapter = adapter;
        this.i = i;
        this.k = k;
        this.maxp = maxp;
    }

    @Override
    public void onClick(final View v) {
        // Same as i > k, so the page sent never drops below k.
        if (i >= k + 1) {
            adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
            adapter.fragment.loadingDialog.show();
            adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(1, new StringBuilder().append(String.valueOf(i - 1)).append("_").append(maxp).append("_").append("2").toString()));
        }
    }
}
