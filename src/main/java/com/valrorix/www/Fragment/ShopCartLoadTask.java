/*
 * Loads the shopping cart for TabShopFragment and applies the reply to the fragment's lists,
 * adapter, layouts and loading dialog. getJson first checks the reply as ShopCartNull: a null or
 * "failure" reply broadcasts a zero count and switches to the empty layout. Any other reply is
 * handled only when the fragment's loggedIn flag is set. It is then parsed as ShopCartBean,
 * goodsList and cachedGoods are replaced with the returned goods, selectedGoods is rebuilt and the
 * select-all state is refreshed. postExecute does nothing, so all handling works on the raw JSON;
 * both onError overrides dismiss the dialog.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ShopCartLoadTask extends JGHttpAsyncTask<ShopCartBean> {
    /**
     * The fragment's layouts and lists are dereferenced without null checks, so this task must run
     * only after the fragment's views and lists exist.
     */
    final TabShopFragment fragment;

    ShopCartLoadTask(TabShopFragment owner, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        fragment = owner;
    }

    @Override
    public void postExecute(ShopCartBean shopCartBean) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.w("--------eeeeeeeeeeeeee购物车返回数据-------" + json);
        Gson gson = new Gson();
        if (gson.fromJson(json, ShopCartNull.class) == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            // Empty cart: broadcast a zero count and show the empty layout
            Intent intent = new Intent();
            intent.setAction("com.nongshang");
            intent.putExtra("count", "0");
            this.fragment.getContext().sendBroadcast(intent);
            if (!(this.fragment.loadingDialog == null || !this.fragment.loadingDialog.isShowing())) {
                this.fragment.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边13");
            }
            this.fragment.notNullLayout.setVisibility(View.GONE);
            this.fragment.titleLayout.setVisibility(View.GONE);
            this.fragment.nullLayout.setVisibility(View.VISIBLE);
        } else if (this.fragment.loggedIn) {
            LogUtils.e(json);
            ShopCartBean shopCartBean = this.fragment.gson.fromJson(json, ShopCartBean.class);
            if ("success".equals(shopCartBean.getIsSuccess())) {
                if (shopCartBean.getData() != null) {
                    LogUtils.d("zainazainazaina", "----------" + shopCartBean.getData().getGoodsList().size());
                    // The old lists are emptied before both fields are pointed at the goods from
                    // this response, so any holder of the previous list objects sees them empty.
                    this.fragment.goodsList.clear();
                    this.fragment.cachedGoods.clear();
                    this.fragment.goodsList = shopCartBean.getData().getGoodsList();
                    this.fragment.cachedGoods = shopCartBean.getData().getGoodsList();
                    // With zero goods the empty layout is shown and the adapter is told that
                    // the list changed.
                    if (this.fragment.goodsList.size() != 0) {
                        this.fragment.notNullLayout.setVisibility(View.VISIBLE);
                        this.fragment.nullLayout.setVisibility(View.GONE);
                        this.fragment.titleLayout.setVisibility(View.GONE);
                        // The adapter is created as an inner instance of the fragment on the first
                        // non-empty load and attached to the list view; later loads only notify
                        // it.
                        if (this.fragment.goodsAdapter == null) {
                            this.fragment.goodsAdapter = this.fragment.new CartGoodsAdapter();
                            this.fragment.goodsListView.setAdapter(this.fragment.goodsAdapter);
                        } else {
                            this.fragment.goodsAdapter.notifyDataSetChanged();
                        }
                        this.fragment.selectedGoods.clear();
                        // Preselects goods whose state is "1" and whose isNotBuy is not "1". For
                        // example, goods with (state, isNotBuy) of ("1","0"), ("1","1") and
                        // ("0","0") leave only the first in selectedGoods.
                        for (ShopCartBean.DataBean.GoodsListBean bean : this.fragment.goodsList) {
                            if ("1".equals(bean.getState()) && !"1".equals(bean.getIsNotBuy())) {
                                this.fragment.selectedGoods.add(bean);
                            }
                        }
                    } else {
                        this.fragment.selectedGoods.clear();
                        if (this.fragment.goodsAdapter != null) {
                            this.fragment.goodsAdapter.notifyDataSetChanged();
                        }
                        this.fragment.notNullLayout.setVisibility(View.GONE);
                        this.fragment.titleLayout.setVisibility(View.GONE);
                        this.fragment.nullLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs for both empty and non-empty results, after selectedGoods has been
                    // rebuilt or cleared.
                    this.fragment.updateCheckAllState();
                    if (!(this.fragment.loadingDialog == null || !this.fragment.loadingDialog.isShowing())) {
                        this.fragment.loadingDialog.cancel();
                        LogUtils.w("隐藏了吗？我在里边12");
                    }
                } else {
                    if (!(this.fragment.loadingDialog == null || !this.fragment.loadingDialog.isShowing())) {
                        this.fragment.loadingDialog.cancel();
                        LogUtils.w("隐藏了吗？我在里边13");
                    }
                    Toast.makeText(this.fragment.getContext(), "购物车数据加载失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Both error paths call the base handler first and then dismiss the dialog if it is showing.
     */
    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        if (!(this.fragment.loadingDialog == null || !this.fragment.loadingDialog.isShowing())) {
            this.fragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边14");
        }
    }

    @Override
    public void onError(Exception ex) {
        super.onError(ex);
        if (!(this.fragment.loadingDialog == null || !this.fragment.loadingDialog.isShowing())) {
            this.fragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边15");
        }
    }
}
