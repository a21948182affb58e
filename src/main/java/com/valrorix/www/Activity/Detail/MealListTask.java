/*
 * Loads the meal package list for MealListActivity and fills its grid. The JSON reply is parsed as
 * a minimal status object and, unless that status is "failure", as a MealListBean. On "success"
 * the loading dialog is dismissed and packageList is replaced by the returned list. A new
 * MealAdapter is set on the grid only when that list is non-empty. A null parse or a "failure"
 * status just dismisses the dialog.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.MealListBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MealListTask extends JGHttpAsyncTask<MealListBean> {
    final MealListActivity activity;

    MealListTask(MealListActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(MealListBean bean) {

    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);
        Gson gson = new Gson();
        if (gson.fromJson(json, ShopCartNull.class) != null
                && !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            MealListBean bean = activity.gson.fromJson(json, MealListBean.class);
            if ("success".equals(bean.getIsSuccess())) {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }


                MealListBean.DataBean dataBean = bean.getData();
                activity.packageList = dataBean.getPackageList();
                // For an empty list no adapter is set, so the grid keeps whatever adapter it had
                // before.
                if (activity.packageList.size() != 0) {
                    activity.adapter = activity.new MealAdapter();
                    activity.gridView.setAdapter(activity.adapter);
                }

            }


        } else {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        }


    }
}
