/*
 * Handles the reply to submitting an order from the confirm-order screen. A failure envelope shows
 * the server message as a toast if it is non-empty. A successful reply with isCommit "T" and both
 * order ids present opens the next screen, chosen from the activity's submittingFlag, useBalance
 * and payWay. Each next screen gets the total, both order ids and the first goods item that
 * LoadConfirmOrderTask stored.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Activity.Center.CenterPaySuccessActivity;
import com.valrorix.www.Entity.Shop.ConFimorderBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SubmitOrderTask extends JGHttpAsyncTask<ConFimorderBean> {

    /**
     * Owning screen. It supplies tempValue, goodsBean, submittingFlag and useBalance, plus the
     * gson for the typed reply.
     */
    final DetailConfimOrderActivity activity;

    SubmitOrderTask(DetailConfimOrderActivity detailConfimOrderActivity, String route, Context context, boolean stringJson, boolean global, boolean init, Class<ConFimorderBean>... classes) {
        super(route, context, stringJson, global, init, classes);
        activity = detailConfimOrderActivity;
    }

    @Override
    public void postExecute(ConFimorderBean result) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);
        Gson gson = new Gson();
        ShopCartNull shopCartNull = gson.fromJson(json, ShopCartNull.class);
        if (shopCartNull == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            // A null envelope or an empty message gives no toast at all, so the user sees nothing
            // for that reply.
            if (shopCartNull != null && !"".equals(shopCartNull.getMessage())) {
                Toast.makeText(activity.getBaseContext(), gson.fromJson(json, ShopCartNull.class).getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            LogUtils.i("???????????订单返回值？");
            ConFimorderBean confimorderBean = activity.gson.fromJson(json, ConFimorderBean.class);
            if ("success".equals(confimorderBean.getIsSuccess())) {
                ConFimorderBean.DataBean dataBean = confimorderBean.getData();
                String isCommit = dataBean.getIsCommit();
                String msg = dataBean.getOrderId();//OrderId
                String orderSN = dataBean.getOrderSn();//OrderSn
                // isCommit must be exactly "T" and both ids must be non-null. Any other isCommit,
                // or a missing id, gives the fixed submit-failed toast.
                if ("T".equals(isCommit) && msg != null && orderSN != null) {
                    Toast.makeText(activity.getBaseContext(), "订单提交成功", Toast.LENGTH_SHORT).show();
                    // submittingFlag is set when the payable total was "0" or "0.00". With
                    // useBalance also true, the pay-success screen opens directly, skipping
                    // payment selection.
                    if (activity.submittingFlag && activity.useBalance) {
                        Intent mIntent = new Intent(activity.getBaseContext(), CenterPaySuccessActivity.class);
                        mIntent.putExtra("total", activity.tempValue);
                        // Here and in the bank-pay branch, orderID carries the order SN and
                        // orderSn carries the order id. The choose-pay branch passes them the
                        // other way round.
                        mIntent.putExtra("orderID", orderSN);
                        mIntent.putExtra("orderSn", msg);
                        mIntent.putExtra("goodsBean1", activity.goodsBean);
                        activity.startActivity(mIntent);
                    } else if ("9" == DetailConfimOrderActivity.payWay) {
                        Intent mIntent = new Intent(activity.getBaseContext(), DetailBankPayActivity.class);
                        mIntent.putExtra("total", activity.tempValue);
                        mIntent.putExtra("orderID", orderSN);
                        mIntent.putExtra("orderSn", msg);
                        mIntent.putExtra("goodsBean1", activity.goodsBean);
                        activity.startActivity(mIntent);
                    } else {
                        // Any other case opens the pay-way chooser.
                        Intent mIntent = new Intent(activity.getBaseContext(), ChoicePayWayActivity.class);
                        mIntent.putExtra("total", activity.tempValue);
                        mIntent.putExtra("orderID", msg);
                        mIntent.putExtra("orderSn", orderSN);
                        mIntent.putExtra("goodsBean1", activity.goodsBean);
                        activity.startActivity(mIntent);
                    }
                } else {
                    Toast.makeText(activity.getBaseContext(), "订单提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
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
