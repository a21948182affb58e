/*
 * Dialog button listener that deletes the cart goods whose id it was created with.
 */
package com.valrorix.www.Fragment;

import android.content.DialogInterface;

class ShopDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final String goodsId;
    private final TabShopFragment fragment;

    ShopDeleteConfirmListener(TabShopFragment fragment, String goodsId) {
        this.fragment = fragment;

        this.goodsId = goodsId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteCartGoods(goodsId);
    }
}
