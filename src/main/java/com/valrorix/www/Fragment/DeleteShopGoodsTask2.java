/*
 * Sends a delete request for cart goods on behalf of TabShopFragment. When the server confirms, it
 * applies the same deletion to the fragment's local state. getJson first checks the reply as
 * ShopCartNull: a null or "failure" reply only dismisses the loading dialog. A reply that parses
 * as DeleteShopGoods with "success" removes each goods entry whose cart id is in the fragment's
 * selectedCartIds, refreshes the select-all state and the adapter, and switches to the empty
 * layout when nothing is left. postExecute and both onError overrides only dismiss the loading
 * dialog if it is showing.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.DeleteShopGoods;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

class DeleteShopGoodsTask2 extends JGHttpAsyncTask<DeleteShopGoods> {
    /**
     * Owning fragment; all cart state this task reads and changes lives on it: goodsList,
     * selectedCartIds, adapter, layouts and dialog.
     */
    final TabShopFragment fragment;

    DeleteShopGoodsTask2(TabShopFragment owner, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        fragment = owner;
    }

    @Override
    public void postExecute(DeleteShopGoods deleteShopGoods) {
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边");
        }
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>gaibian-----" + json);
        Gson gson = new Gson();
        // Gson yields null for null or empty input, so an empty body is handled like an explicit
        // "failure"; the reply is parsed twice, once for each check.
        if (gson.fromJson(json, ShopCartNull.class) == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
                this.fragment.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边");
                return;
            }
            return;
        }
        // Any isSuccess other than "success" falls through without touching the list, the layouts
        // or the dialog.
        if ("success".equals(this.fragment.gson.fromJson(json, DeleteShopGoods.class).getIsSuccess())) {
            Toast.makeText(this.fragment.getContext(), "您已成功删除商品", Toast.LENGTH_SHORT).show();
            // Drop the deleted entries from the local cart list
            List<ShopCartBean.DataBean.GoodsListBean> toRemove = new ArrayList<>();
            // Matches are collected first and removed afterwards with removeAll, because removing
            // from goodsList inside this for-each would throw ConcurrentModificationException.
            // Example: goods with cart ids 7, 8 and 9, with selectedCartIds holding 8 and 9,
            // leaves only 7.
            for (ShopCartBean.DataBean.GoodsListBean goods : this.fragment.goodsList) {
                if (this.fragment.selectedCartIds.contains(goods.getCartId())) {
                    toRemove.add(goods);
                }
            }
            this.fragment.goodsList.removeAll(toRemove);
            this.fragment.updateCheckAllState();
            this.fragment.goodsAdapter.notifyDataSetChanged();
            // The broadcast carries the count as the string "0", the same action and extra
            // ShopCartLoadTask sends for an empty cart.
            if (this.fragment.goodsList.size() == 0) {
                Intent intent = new Intent();
                intent.setAction("com.nongshang");
                intent.putExtra("count", "0");
                this.fragment.getContext().sendBroadcast(intent);
                this.fragment.notNullLayout.setVisibility(View.GONE);
                this.fragment.nullLayout.setVisibility(View.VISIBLE);
            }
            if (!(this.fragment.loadingDialog == null || !this.fragment.loadingDialog.isShowing())) {
                this.fragment.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边");
            }
        }
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边");
        }
    }

    @Override
    public void onError(Exception ex) {
        super.onError(ex);
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边");
        }
    }
}
