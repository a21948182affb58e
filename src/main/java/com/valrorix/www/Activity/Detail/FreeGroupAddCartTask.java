/*
 * Sends an add-to-cart request from the free group detail screen and handles the raw JSON reply.
 * The reply is parsed as a minimal status object and, unless that status is "failure", parsed
 * again as an add-to-cart result. Only a "success" result has any effect: a toast confirms it and
 * the screen is closed.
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

/**
 *  加购物车
 */
class FreeGroupAddCartTask extends JGHttpAsyncTask<SearchReasultBean>{
    final DetailGoodsFreeGroupActivity activity;

    FreeGroupAddCartTask(DetailGoodsFreeGroupActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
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
        // A null parse, a "failure" status or any result other than "success" leaves the screen
        // open and shows no message.
        if (gson.fromJson(json, ShopCartNull.class) != null) {
            if (!"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
                AddShopCart bean = activity.gson.fromJson(json, AddShopCart.class);
                if ("success".equals(bean.getIsSuccess())) {

                    Toast.makeText(activity.getBaseContext(), "添加成功", Toast.LENGTH_SHORT).show();
                    activity.finish();

                }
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
