/*
 * Handles the reply to a WeChat binding state check for the authorization screen. A reply whose
 * isSuccess is "success" clears the activity's checkBindState flag and then continues one of two
 * ways: an oauthAPP of "0" starts authorization, and any other value moves straight to
 * getsendinfo. A "failure" reply shows the server's message when it is not empty.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.BangDingStateBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BindStateTask extends JGHttpAsyncTask<BangDingStateBean> {
    final WeiXinAccreditActivity activity;

    BindStateTask(WeiXinAccreditActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(BangDingStateBean result) {

    }

    @Override
    public void getJson(String json) {
        Gson gson = new Gson();
        // Gson returns null for null or empty input, so such a reply passes neither check and
        // shows nothing.
        if (gson.fromJson(json, ShopCartNull.class) != null &&
                !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            // Replies not marked "failure" reach this point; those whose isSuccess is also not
            // "success" do nothing further.
            BangDingStateBean bangDingStateBean = activity.gson.
                    fromJson(json, BangDingStateBean.class);
//校验是否已经绑定微信，未绑定则走授权，已绑定则继续流程
            if ("success".equals(bangDingStateBean.getIsSuccess())) {
                if ("0".equals(bangDingStateBean.getData().getOauthAPP())) {
//未绑定微信
                    activity.checkBindState = false;
                    activity.startOauth();
                } else {
//已经绑定微信，继续流程
                    activity.checkBindState = false;
                    activity.getsendinfo();
                }
            }
        } else {
            if (gson.fromJson(json, ShopCartNull.class) != null &&
                    !"".equals(gson.fromJson(json, ShopCartNull.class).getMessage())) {
                Toast.makeText(activity.getBaseContext(), gson.fromJson(json, ShopCartNull.class).getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
