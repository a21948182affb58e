/*
 * Loads the cart for MainActivity and keeps the tab badge in step. The raw JSON arrives in getJson
 * and is first parsed into ShopCartNull to read isSuccess. Only when that is not "failure" is it
 * parsed again into ShopCartBean with the activity's shared Gson. A success reply that carries
 * data replaces activity.goodsList and recounts the badge.
 */
package com.valrorix.www.Main;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ShopCartTask extends JGHttpAsyncTask<ShopCartBean> {
    final MainActivity activity;

    ShopCartTask(MainActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ShopCartBean data) {
    }

    @Override
    public void getJson(String s) {
        LogUtils.w("--------eeeeeeeeeeeeee购物车返回数据-------" + s);
        Gson gson = new Gson();
        // Parsing into ShopCartNull first reads isSuccess before mapping the full ShopCartBean.
        ShopCartNull null1 = gson.fromJson(s, ShopCartNull.class);
        // Gson returns null for an empty body; both that case and a "failure" reply fall to the
        // else branch, which hides the badge.
        if (null1 != null && !"failure".equals(gson.fromJson(s, ShopCartNull.class).getIsSuccess())) {
            LogUtils.e(s);
            ShopCartBean shopCartBean = activity.gson.fromJson(s, ShopCartBean.class);
            // Any isSuccess other than "success" or "failure" leaves the list and the badge as
            // they were.
            if ("success".equals(shopCartBean.getIsSuccess())) {
                LogUtils.w("隐藏了吗10");
                LogUtils.w("隐藏了吗11");
                LogUtils.d("zainazainazaina", "----------" + (shopCartBean.getData() != null ? shopCartBean.getData().getGoodsList().size() : 0));
                if (shopCartBean.getData() != null) {
                    com.prinetec.www.codes.utils.tools.other.LogUtils.w("执行到了吗？？？？？？？？？？？？？？？1111111111");
                    // Replaces the list rather than merging it, so the recount reflects this reply
                    // alone.
                    activity.goodsList = shopCartBean.getData().getGoodsList();
                    activity.updateCartBadge();
                } else {
                    Toast.makeText(activity.getBaseContext(), "购物车数据加载失败！", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            activity.shopCartBadge.setVisibility(android.view.View.GONE);
        }


    }

    @Override
    public void onError(ErrorRequest request) {
        super.onError(request);
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
}
