package com.valrorix.www.Fragment;

import android.view.View;

import com.prinetec.www.codes.custom.DialogProgress;

/**
 * Minus button of a goods row: sends message 1 with "count_position_2", for example count=5,
 * minCount=1, position=6 gives "4_6_2".
 */
class GoodsMinusClickListener implements View.OnClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;
    private final int count;
    private final int minCount;
    private final int position;

    GoodsMinusClickListener(final TabShopFragment.CartGoodsAdapter adapter, final int count, final int minCount, final int position) {
        super();
        this.adapter = adapter;
        this.count = count;
        this.minCount = minCount;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // Same as count > minCount, so the count sent never drops below minCount.
        if (count >= minCount + 1) {
            adapter.fragment.loadingDialog = DialogProgress.creatRequestDialog(adapter.fragment.getContext(), "正在加载。。。");
            adapter.fragment.loadingDialog.show();
            adapter.fragment.handler.sendMessage(adapter.fragment.handler.obtainMessage(1, new StringBuilder().append(String.valueOf(count - 1)).append("_").append(position).append("_").append("2").toString()));
        }
    }
}
