/*
 * Click listener that reports a tapped hot-sell row by passing its bind-time position to the
 * adapter's current RecycleItemClick.
 */
package com.valrorix.www.Adapter.Home;

import android.view.View;

class HotSellClickListener implements View.OnClickListener{
    final HotSellAdapter adapter;
    final int position;

    HotSellClickListener(HotSellAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.recycleItemClick.onItemClick(position);
    }
}
