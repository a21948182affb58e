/*
 * Toggles one row's checkbox in the free group list and reports the change to the activity's
 * handler. Each click flips the local selected flag and updates the check view. It then sends
 * message 0 with text of the form "selected_position_goodsId", such as "true_2_1001", which
 * FreeGroupSelectHandler splits on underscores.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;

/**
 * 复选框的点击事件
 */
class FreeGroupItemClickListener implements View.OnClickListener {
    final DetailGoodsFreeGroupActivity.FreeGroupAdapter adapter;
    final DetailGoodsFreeGroupActivity.FreeGroupViewHolder viewHolder;
    final int position;
    final String goodsId;
    boolean selected;

    FreeGroupItemClickListener(DetailGoodsFreeGroupActivity.FreeGroupAdapter adapter, DetailGoodsFreeGroupActivity.FreeGroupViewHolder holder, int postion, String goodsId) {
        this.adapter = adapter;
        this.viewHolder = holder;
        this.position = postion;
        this.goodsId = goodsId;
        // The starting state is the row's state in selectedGoodsIds when the listener is created.
        selected = adapter.activity.selectedGoodsIds.contains(goodsId);
    }

    @Override
    public void onClick(View v) {
        selected = !selected;
        viewHolder.checkView.setSelected(selected);
        // The handler uses a message only when it splits into exactly three parts, so a goods id
        // that itself contains an underscore is dropped.
        adapter.activity.handler.sendMessage(adapter.activity.handler.obtainMessage(0, selected + "_" + position + "_" + goodsId));
    }
}
