/*
 * Handles the reply to an add-to-cart request sent from the goods detail screen. The body is first
 * read as a generic envelope, and a null or failure envelope ends in an error toast. Otherwise the
 * body is parsed again as an add-cart reply; on "success" a toast is shown and the detail screen
 * is closed. postExecute is left empty, so all handling runs in getJson.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Entity.Shop.AddShopCart;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AddToCartTask extends JGHttpAsyncTask<SearchReasultBean> {

    /**
     * Owning screen. Its base context backs the toasts, its gson parses the typed cart reply, and
     * its finish() closes it after a successful add.
     */
    final DetailGoodsDetailCopyActivity activity;

    AddToCartTask(DetailGoodsDetailCopyActivity detailGoodsDetailCopyActivity, String route, Context context, boolean stringJson, boolean global, boolean init, Class<SearchReasultBean>... classes) {
        super(route, context, stringJson, global, init, classes);
        activity = detailGoodsDetailCopyActivity;
    }

    @Override
    public void postExecute(SearchReasultBean result) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>gaibian-----" + json);
        Gson gson = new Gson();
        ShopCartNull shopCartNull = gson.fromJson(json, ShopCartNull.class);
        // On a "failure" envelope the server message is shown, or "添加失败" when that message is
        // empty or the body is empty.
        if (shopCartNull == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            if (shopCartNull == null || "".equals(gson.fromJson(json, ShopCartNull.class).getMessage())) {
                Toast.makeText(activity.getBaseContext(), "添加失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getBaseContext(), gson.fromJson(json, ShopCartNull.class).getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached for any envelope not marked failure. An isSuccess other than "success" falls
            // through with no toast, and the screen stays open.
            AddShopCart addShopCart = activity.gson.fromJson(json, AddShopCart.class);
            if ("success".equals(addShopCart.getIsSuccess())) {
                Toast.makeText(activity.getBaseContext(), "添加成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }

    /**
     * 请求错误信息
     */
    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
}
