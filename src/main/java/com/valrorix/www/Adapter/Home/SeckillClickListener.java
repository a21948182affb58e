/*
 * Click listener that reports a tapped flash-sale item by passing its bind-time position to the
 * adapter's current RecycleItemClick.
 */
package com.valrorix.www.Adapter.Home;

import android.view.View;

class SeckillClickListener implements View.OnClickListener{
    final SeckillAdapter adapter;
    final int position;

    SeckillClickListener(SeckillAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.recycleItemClick.onItemClick(position);
    }
}
