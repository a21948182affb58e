/*
 * Deletes one cart item and refreshes the cart in TabShopFragment. getJson reads the reply as
 * ShopCartNull first to catch a null or "failure" result, then reads it as DeleteShopGoods. On
 * "success" it shows a confirmation toast, reloads the cart list and notifies goodsAdapter.
 * loadingDialog is closed on failure, on success, in postExecute and in both error callbacks.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.DeleteShopGoods;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class DeleteShopGoodsTask extends JGHttpAsyncTask<DeleteShopGoods> {
    private final TabShopFragment shopFragment;

    DeleteShopGoodsTask(TabShopFragment shopFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);

        this.shopFragment = shopFragment;
    }

    /**
     * The dialog is closed here as well as in getJson; each cancel is guarded by isShowing, so a
     * second close is skipped.
     */
    @Override
    public void postExecute(DeleteShopGoods responseBean) {
        if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
            shopFragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边");
        }

    }

    @Override
    public void getJson(String json) {

        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>gaibian-----" + json);


        // Gson gives null for a null or empty reply; that case and "failure" only close the
        // dialog, without a toast.
        ShopCartNull shopCartNull = new Gson().fromJson(json, ShopCartNull.class);
        if (shopCartNull == null || "failure".equals(new Gson().fromJson(json, ShopCartNull.class).getIsSuccess())) {
            if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                shopFragment.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边");
            }
        } else {
            DeleteShopGoods responseBean = shopFragment.gson.fromJson(json, DeleteShopGoods.class);
            // Any status other than "success" or "failure" leaves this method without any change.
            if ("success".equals(responseBean.getIsSuccess())) {
                Toast.makeText(shopFragment.getContext(), "您已成功删除该商品", Toast.LENGTH_SHORT).show();
                // notifyDataSetChanged runs right after loadCartList returns, so the list redraws
                // with the adapter's data as it stands after that call.
                shopFragment.loadCartList();
                shopFragment.goodsAdapter.notifyDataSetChanged();
                if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                    shopFragment.loadingDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边");
                }
            }

        }

    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
            shopFragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边");
        }


    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
            shopFragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边");
        }
    }
}
