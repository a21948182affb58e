/*
 * Sends an add-to-cart request from the goods evaluation detail screen and handles the raw JSON
 * reply. The reply is first parsed as a minimal status object. A "failure" status shows the server
 * message; any other status leads to a second parse as an add-to-cart result. On "success" the
 * cart animation view is shown and animated, and a CartAddAnimationListener completes the flow
 * when the animation ends. The typed postExecute callback does nothing, so all handling happens in
 * getJson.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Entity.Shop.AddShopCart;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 加入购物车
 */
class EvaluateAddCartTask extends JGHttpAsyncTask<SearchReasultBean>{
    final DetailGoodsEvaluateActivity activity;

    EvaluateAddCartTask(DetailGoodsEvaluateActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SearchReasultBean bean) {

    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>gaibian-----" + json);
        Gson gson = new Gson();
        // When the status parse yields null, the reply is ignored and no toast is shown.
        if (gson.fromJson(json, ShopCartNull.class) != null) {
            if (!"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
                AddShopCart bean = activity.gson.fromJson(json, AddShopCart.class);
               if ("success".equals(bean.getIsSuccess())) {
                    activity.cartAnimView.setVisibility(View.VISIBLE);
                    activity.cartAnimView.startAnimation(activity.cartAnim);
                    int count = DetailGoodsEvaluateActivity.convertStringToInt(activity.goodsSpec) + 1;

                    activity.cartAnim.setAnimationListener(new CartAddAnimationListener(this));

                }else {

                   // A result status other than "success" ends here and shows the message carried
                   // by the add-to-cart result.
                   Toast.makeText(activity.getBaseContext(), bean.getMessage() , Toast.LENGTH_SHORT).show();
               }
            }else {
                Toast.makeText(activity.getBaseContext(), gson.fromJson(json, ShopCartNull.class).getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
}
