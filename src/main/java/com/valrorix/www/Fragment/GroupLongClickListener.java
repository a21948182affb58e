/*
 * Long-press listener for the cart list that keeps a reference to its CartGoodsAdapter and, by
 * returning false, reports every long press as not consumed.
 */
package com.valrorix.www.Fragment;

import android.view.View;
import android.widget.AdapterView;

class GroupLongClickListener implements AdapterView.OnItemLongClickListener {
    final TabShopFragment.CartGoodsAdapter adapter;

    GroupLongClickListener(TabShopFragment.CartGoodsAdapter owner) {
        this.adapter = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }
}
