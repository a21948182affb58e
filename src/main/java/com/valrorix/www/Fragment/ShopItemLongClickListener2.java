/*
 * Turns a long press on a cart row into a handler message with what 2 and the row position as obj,
 * the form that ShopCartMessageHandler's case 2 unboxes before asking to confirm the delete.
 */
package com.valrorix.www.Fragment;

import android.view.View;
import android.widget.AdapterView;

class ShopItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    private final TabShopFragment shopFragment;

    ShopItemLongClickListener2(TabShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        //position就是 集合的position 长按的
        shopFragment.handler.sendMessage(shopFragment.handler.obtainMessage(2, position));
        return true;//就不会执行单击事件
    }
}
