/*
 * Handles the reply that claims a WeChat red packet. Success is checked twice: the outer isSuccess
 * must be "success" and the data's own isSuccess must be "T" before the amount is shown and the
 * screen closed. An inner value other than "T" toasts the outer message. A "failure" reply toasts
 * its message when that is not empty, and an outer value that is neither "failure" nor "success"
 * does nothing.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.WeiXinHongBaoBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 获取微信红包结果，成功时展示金额并关闭当前activity
 */
class WeiXinRedPacketTask extends JGHttpAsyncTask<WeiXinHongBaoBean> {
    final WeiXinAccreditActivity activity;

    WeiXinRedPacketTask(WeiXinAccreditActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(WeiXinHongBaoBean result) {

    }

    @Override
    public void getJson(String json) {
        Gson gson = new Gson();
        // Gson returns null for null or empty input, so such a reply passes neither check and
        // shows nothing.
        if (gson.fromJson(json, ShopCartNull.class) != null &&
                !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            WeiXinHongBaoBean weiXinHongBaoBean = activity.gson.
                    fromJson(json, WeiXinHongBaoBean.class);
            if ("success".equals(weiXinHongBaoBean.getIsSuccess())) {
                WeiXinHongBaoBean.DataBean dataBean = weiXinHongBaoBean.getData();
                LogUtils.i("???????????wei微信红包？++++++" + dataBean.toString());
                String isSuccess = dataBean.getIsSuccess();
                // money is passed on as the server's string, unparsed.
                String money = dataBean.getMoney();
                if ("T".equals(isSuccess)) {
                    activity.showSuccess(money);
                    activity.finish();
                } else {
                    Toast.makeText(activity.getBaseContext(), weiXinHongBaoBean.getMessage(), Toast.LENGTH_SHORT).show();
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
