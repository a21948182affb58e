package com.valrorix.www.Adapter.Home;

import android.view.View;

/**
 * Passes a row click to the adapter's recycleItemClick with the position fixed at bind time. The
 * callback must be set before any click.
 */
class PackagemealClickListener implements View.OnClickListener{
    final PackagemealAdapter adapter;
    final int position;

    PackagemealClickListener(PackagemealAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.recycleItemClick.onItemClick(position);
    }
}
