/*
 * Click listener that reports a tapped balance row by passing its bind-time position to the
 * adapter's current RecycleItemClick.
 */
package com.valrorix.www.Adapter.Home;

import android.view.View;

class BalanceClickListener implements View.OnClickListener{
    final BalanceAdapter adapter;
    final int position;

    BalanceClickListener(BalanceAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.recycleItemClick.onItemClick(position);
    }
}
