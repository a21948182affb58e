/*
 * Opens the goods detail screen for a tapped cart row and passes the row's goods id under the
 * "GOODSID" extra key.
 */
package com.valrorix.www.Fragment;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Entity.Shop.ShopCartBean;

/**
 * 点击进去 商品详情
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener {

    private final TabShopFragment shopFragment;

    ShopItemClickListener(TabShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold GoodsListBean items, because the result of getItemAtPosition is
        // cast without a check.
        ShopCartBean.DataBean.GoodsListBean goodsListBean = (ShopCartBean.DataBean.GoodsListBean) parent.getItemAtPosition(position);


        ActivityUtils.activityJump(shopFragment.getActivity(), DetailGoodsEvaluateActivity.class, false, true, "GOODSID", goodsListBean.getGoodsId());

    }


}
