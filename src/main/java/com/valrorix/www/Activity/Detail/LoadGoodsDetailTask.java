/*
 * Handles the goods detail reply for the evaluate screen. A null or failure envelope only closes
 * the loading dialog. Otherwise the dialog is closed, the raw JSON is kept in goodsTitle, and the
 * body is parsed as DetailGoodsBean. On "success" it updates the cart-count badge and reads the
 * minimum order quantity from the first selected-list entry.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.view.View;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import app.data.PrefsHelper;

class LoadGoodsDetailTask extends JGHttpAsyncTask<DetailGoodsBean> {

    /**
     * Owning screen; this task reads and writes its dialog, badge view, gson and goods fields.
     */
    final DetailGoodsEvaluateActivity activity;

    LoadGoodsDetailTask(DetailGoodsEvaluateActivity detailGoodsEvaluateActivity, String route, Context context, boolean stringJson, boolean global, boolean init, Class<DetailGoodsBean>... classes) {
        super(route, context, stringJson, global, init, classes);
        activity = detailGoodsEvaluateActivity;
    }

    @Override
    public void postExecute(DetailGoodsBean result) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("--------eeeeeeeeeeeeee-------" + json);
        Gson gson = new Gson();
        ShopCartNull shopCartNull = gson.fromJson(json, ShopCartNull.class);
        if (shopCartNull == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        } else {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
            // Stored before the isSuccess check, so goodsTitle holds the raw body even when the
            // typed reply isn't "success".
            activity.goodsTitle = json;
            DetailGoodsBean detailGoodsBean = activity.gson.fromJson(json, DetailGoodsBean.class);
            if ("success".equals(detailGoodsBean.getIsSuccess())) {
                DetailGoodsBean.DataBean finalDataBean = detailGoodsBean.getData();
                // The badge shows only when the "isLogin" mark is set; otherwise it is hidden.
                if (PrefsHelper.getMark(activity.getBaseContext(), "isLogin")) {
                    activity.goodsSpec = finalDataBean.getcCartNumber();
                    // Counts above 99 show "..." instead, e.g. "120" → "..." and "7" → "7". An
                    // empty count hides the badge again after it was made visible just above.
                    if (DetailGoodsEvaluateActivity.convertStringToInt(activity.goodsSpec) > 99) {
                        activity.goodsListCountView.setVisibility(View.VISIBLE);
                        activity.goodsListCountView.setText("...");
                    } else {
                        activity.goodsListCountView.setVisibility(View.VISIBLE);
                        activity.goodsListCountView.setText(activity.goodsSpec);
                    }
                    if ("".equals(activity.goodsSpec)) {
                        activity.goodsListCountView.setVisibility(View.GONE);
                    }
                } else {
                    activity.goodsListCountView.setVisibility(View.GONE);
                }
                // MOQ comes from the first selected-list entry only; an empty list leaves it as it
                // was.
                if (finalDataBean.getSelectedList() == null || finalDataBean.getSelectedList().isEmpty()) return;
                DetailGoodsBean.DataBean.SelectedListBean selectedListBean = finalDataBean.getSelectedList().get(0);
                activity.goodsNumberText = selectedListBean.getMOQ();

                // goodsNumber and UserSession.goodsNumber take the MOQ only on the first resume.
                // Later loads refresh goodsNumberText but leave the current quantity alone.
                if (activity.isFirstResume) {
                    LogUtils.i("jinlailema??????????????MMMMMOOOQQQQ");
                    activity.goodsNumber = DetailGoodsEvaluateActivity.convertStringToInt(activity.goodsNumberText);
                    UserSession.goodsNumber = activity.goodsNumber;
                }
            }
        }
    }
}
