/*
 * Sends a quantity change for one cart row and applies the reply to TabShopFragment. getJson first
 * reads the reply as a generic ShopCartNull to catch a null or "failure" result. It then reads the
 * reply again as AddGoodsNum. Only when the outer status is "success" and the data status is "T"
 * does it hand the row position, the new count and the server's priceNow to updateGoodsNumber.
 * Every path, the error callbacks included, closes the fragment's shared loadingDialog if it is
 * showing.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.AddGoodsNum;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * Quantity change for one cart row. position ties the reply back to the row that sent it, and
 * count is the new count it stores.
 */
class AddGoodsNumTask extends JGHttpAsyncTask<AddGoodsNum> {
    private final TabShopFragment shopFragment;
    private final int position;
    private final String count;

    AddGoodsNumTask(TabShopFragment shopFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, int position, String count) {
        super(route, context, stringJson, global, init, classes);

        this.shopFragment = shopFragment;
        this.position = position;
        this.count = count;
    }

    /**
     * Left empty; all reply handling is done in getJson from the raw string.
     */
    @Override
    public void postExecute(AddGoodsNum responseBean) {

    }

    @Override
    public void getJson(String json) {


        // Gson returns null for a null or empty string, so an empty reply takes this first branch
        // along with an explicit "failure" status; that branch only closes the dialog and shows no
        // toast.
        ShopCartNull shopCartNull = new Gson().fromJson(json, ShopCartNull.class);
        if (shopCartNull == null || "failure".equals(new Gson().fromJson(json, ShopCartNull.class).getIsSuccess())) {

            LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>进来了吗？-----" + json);

            if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                shopFragment.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边1");
            }
        } else {
            if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                shopFragment.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
            AddGoodsNum responseBean = shopFragment.gson.fromJson(json, AddGoodsNum.class);
            // A status that is neither "failure" nor "success" falls through both branches and
            // changes nothing but the dialog.
            if ("success".equals(responseBean.getIsSuccess())) {
                // priceNow is read before the inner check, so getData() must be non-null for any
                // "success" reply, even one whose data status is not "T".
                String priceNow = responseBean.getData().getPriceNow();
                if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                    shopFragment.loadingDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }
                if ("T".equals(responseBean.getData().getIsSuccess())) {
                    LogUtils.i("我在里边 能执行到吗？2T");
                    if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                        shopFragment.loadingDialog.cancel();
                        LogUtils.w("隐藏了吗？我在里边9");
                    }
                    // Only here does the row change, and the count applied is the one this task
                    // was built with, not one taken from the reply.
                    shopFragment.updateGoodsNumber(position, count, priceNow);
                } else {
                    if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                        shopFragment.loadingDialog.cancel();
                        LogUtils.w("隐藏了吗？我在里边3T");
                    }
                    // The server's message is shown as is, and this task does not update the row.
                    Toast.makeText(shopFragment.getContext(), responseBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

        }

    }

    @Override
    public void onError(ErrorRequest error) {
        // Both error overloads let the base class handle the failure first and then close the
        // dialog; the row is not updated.
        super.onError(error);
        if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
            shopFragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边4");
        }
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
            shopFragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边5");
        }
    }

}
