/*
 * Fills the order summary views of DetailConfirmOrderActivity from a confirm-order reply. getJson
 * goes on only when the generic envelope is non-null and not a failure. It then parses the body as
 * QueRenOrderBean and, on "success", shows the receiver, a goods preview chosen by list size, and
 * the bill amounts. A failed or empty reply changes nothing. Only totalPrice is kept as a field;
 * the other values go straight to views.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.QueRenOrderBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import java.util.List;

class LoadOrderSummaryTask extends JGHttpAsyncTask<QueRenOrderBean> {

    /**
     * Owning screen. Its views show the result, its gson parses the typed reply, and its
     * totalPrice field keeps the payable total.
     */
    final DetailConfirmOrderActivity activity;

    LoadOrderSummaryTask(DetailConfirmOrderActivity detailConfirmOrderActivity, String route, Context context, boolean stringJson, boolean global, boolean init, Class<QueRenOrderBean>... classes) {
        super(route, context, stringJson, global, init, classes);
        activity = detailConfirmOrderActivity;
    }

    @Override
    public void postExecute(QueRenOrderBean result) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("???????????订单返回值？???????????订单返回值？???????????订单返回值？-----" + json);
        Gson gson = new Gson();
        ShopCartNull shopCartNull = gson.fromJson(json, ShopCartNull.class);
        // The envelope is read only to check isSuccess; a null from an empty body skips
        // everything.
        if (shopCartNull != null && !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            LogUtils.i("???????????订单返回值？");
            QueRenOrderBean queRenOrderBean = activity.gson.fromJson(json, QueRenOrderBean.class);
            if ("success".equals(queRenOrderBean.getIsSuccess())) {
                QueRenOrderBean.DataBean dataBean = queRenOrderBean.getData();
                dataBean.getUserInfo();

                QueRenOrderBean.DataBean.UserReceivingBean userReceiving = dataBean.getUserReceiving();
                List<QueRenOrderBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();
                // The receiver address, name and phone are shown as sent, with no null or empty
                // checks.
                String receiving = userReceiving.getReceiving();
                String receivedPhone = userReceiving.getPhone();
                String receivUser = userReceiving.getReceivUser();
                activity.sendAddressView.setText(receiving);
                activity.receiverNameView.setText(receivUser);
                activity.receiverPhoneView.setText(receivedPhone);
                //处理中部订单
                if (goodsBeanList.size() == 1) {
                    QueRenOrderBean.DataBean.GoodsBean goodsBean = goodsBeanList.get(0);
                    activity.singleGoodsImage.setImageURI(Uri.parse(goodsBean.getGoodsImg()));
                    activity.goodsNameView.setText(goodsBean.getGoodsName());
                    activity.goodsPriceView.setText("￥" + goodsBean.getPrice());
                    activity.goodsCountView.setText("*" + goodsBean.getGoodsCount());
                    activity.manyGoodsLayout.setVisibility(View.GONE);
                    activity.singleGoodsItemLayout.setVisibility(View.VISIBLE);
                } else if (goodsBeanList.size() == 2) {
                    QueRenOrderBean.DataBean.GoodsBean goodsBean = goodsBeanList.get(0);
                    activity.groupPic1.setImageURI(Uri.parse(goodsBean.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goodsBean2 = goodsBeanList.get(1);
                    activity.groupPic2.setImageURI(Uri.parse(goodsBean2.getGoodsImg()));
                    activity.groupPic3.setVisibility(View.GONE);
                    activity.manyGoodsLayout.setVisibility(View.VISIBLE);
                    activity.singleGoodsItemLayout.setVisibility(View.GONE);
                } else if (goodsBeanList.size() >= 3) {
                    QueRenOrderBean.DataBean.GoodsBean goodsBean = goodsBeanList.get(0);
                    activity.groupPic1.setImageURI(Uri.parse(goodsBean.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goodsBean2 = goodsBeanList.get(1);
                    activity.groupPic2.setImageURI(Uri.parse(goodsBean2.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goodsBean3 = goodsBeanList.get(2);
                    activity.groupPic3.setImageURI(Uri.parse(goodsBean3.getGoodsImg()));
                    activity.manyGoodsLayout.setVisibility(View.VISIBLE);
                    activity.singleGoodsItemLayout.setVisibility(View.GONE);
                }
                //底部提交前金额展示
                QueRenOrderBean.DataBean.BillBean billBean = dataBean.getBill();
                // totalPrice is the only bill value kept on the activity; it appears with a "￥"
                // prefix in the fact-price row.
                activity.totalPrice = billBean.getTotal();//应付总额
                String goodsFree = billBean.getVoucher();//免邮优惠
                String goodsFullMinus = billBean.getManjian();//满减优惠
                String transationPrice = billBean.getYunfei();//运费
                String total = billBean.getBlance();//余额支付
                // The free-shipping, freight and balance amounts are set as bare strings, while
                // the total and full-minus amounts get the "￥" prefix.
                activity.goodsFreePagView.setText(goodsFree);
                activity.goodsFactPriceView.setText("￥" + activity.totalPrice);
                activity.goodsFullMinusView.setText("￥" + goodsFullMinus);
                activity.transationPriceView.setText(transationPrice);
                activity.balancePaidView.setText(total);
            }
        }
    }

    /**
     * 请求错单也回调
     */
    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
    }

    /**
     * 捕获异常信息
     */
    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
}
