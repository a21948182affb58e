/*
 * Loads the banner shown above the meal package list and stores its link data on MealListActivity.
 * The JSON reply is parsed as a minimal status object and, unless that status is "failure", as a
 * MealBannerBean. On "success" the loading dialog is dismissed and the package banner's param and
 * type are kept in bannerUrl and bannerType. Its picture URL is then loaded into bannerImage. A
 * null parse or a "failure" status only dismisses the dialog.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.net.Uri;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.MealBannerBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MealBannerTask extends JGHttpAsyncTask<MealBannerBean> {
    final MealListActivity activity;

    MealBannerTask(MealListActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(MealBannerBean bean) {

    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);
        Gson gson = new Gson();
        if (gson.fromJson(json, ShopCartNull.class) != null
                && !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            MealBannerBean bean = activity.gson.fromJson(json, MealBannerBean.class);
            // A status that is neither "failure" nor "success" leaves the loading dialog showing.
            if ("success".equals(bean.getIsSuccess())) {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }


                MealBannerBean.DataBean dataBean = bean.getData();
                activity.bannerBean = dataBean.getPackageBanner();
                String url = activity.bannerBean.getPicUrl();
                activity.bannerUrl = activity.bannerBean.getParam();
                activity.bannerType = activity.bannerBean.getType();
                activity.bannerImage.setImageURI(Uri.parse(url));

            }


        } else {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        }


    }
}
