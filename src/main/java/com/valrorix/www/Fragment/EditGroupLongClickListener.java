/*
 * Long-click listener for a TabShopFragment cart adapter's list; it always returns false and takes
 * no action on the press.
 */
package com.valrorix.www.Fragment;

import android.view.View;
import android.widget.AdapterView;

class EditGroupLongClickListener implements AdapterView.OnItemLongClickListener {

    private final TabShopFragment.CartGoodsAdapter adapter;

    EditGroupLongClickListener(final TabShopFragment.CartGoodsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Returning false reports the long press as not handled, so the list's other handling
        // still applies.
        return false;
    }
}
