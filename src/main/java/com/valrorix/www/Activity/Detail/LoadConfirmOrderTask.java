/*
 * Parses the confirm-order reply in getJson, which checks a generic envelope first; a null or
 * failure reply only hides the loading dialog. On a "success" reply it reads the user info,
 * receiver, goods list and bill in that order, writing both views and plain fields on the owning
 * activity. The goods preview switches by list size between a single-item layout and a strip of up
 * to three pictures. postExecute is empty, so nothing happens in the typed callback.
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
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * Loads the confirm-order data and fills the screen: the user's balance and pay password state,
 * the receiver, a goods preview and the bill amounts. It also sets tempValue, goodsBean and
 * submittingFlag, which SubmitOrderTask reads later.
 */
class LoadConfirmOrderTask extends JGHttpAsyncTask<QueRenOrderBean> {

    /**
     * Owning confirm-order screen. Every field and view this task writes lives there, and its gson
     * parses the typed reply.
     */
    final DetailConfimOrderActivity activity;

    LoadConfirmOrderTask(DetailConfimOrderActivity detailConfimOrderActivity, String route, Context context, boolean stringJson, boolean global, boolean init, Class<QueRenOrderBean>... classes) {
        super(route, context, stringJson, global, init, classes);
        activity = detailConfimOrderActivity;
    }

    @Override
    public void postExecute(QueRenOrderBean result) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("???????????订单返回值？???????????订单返回值？???????????订单返回值？-----" + json);
        Gson gson = new Gson();
        ShopCartNull shopCartNull = gson.fromJson(json, ShopCartNull.class);
        // A null envelope comes from an empty body. It and a failure both just close a showing
        // loading dialog, leaving the screen unfilled.
        if (shopCartNull == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        } else {
            LogUtils.i("???????????订单返回值？");
            // The body is parsed a second time with the typed bean. If isSuccess isn't "success"
            // nothing further happens, and the loading dialog is not closed either.
            QueRenOrderBean queRenOrderBean = activity.gson.fromJson(json, QueRenOrderBean.class);
            if ("success".equals(queRenOrderBean.getIsSuccess())) {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }
                QueRenOrderBean.DataBean dataBean = queRenOrderBean.getData();
                QueRenOrderBean.DataBean.UserInfoBean userInfo = dataBean.getUserInfo();
                //判断该用户是否启用余额支付
                activity.balanceAmount = userInfo.getBalanceMoney();
                activity.reservedText = userInfo.getIsBalance();
                activity.payPasswordState = userInfo.getIsPass();//isPass判断用户是否设置支付密码
                // pendingFlag is true only for an isBalance of exactly "1"; any other value, null
                // included, gives false.
                if (("1".equals(activity.reservedText))) {
                    activity.pendingFlag = true;
                } else {
                    activity.pendingFlag = false;
                }
                // The balance row is hidden for "0.00", "" or "0". Any other text, e.g. "0.0",
                // shows it.
                if (("0.00".equals(activity.balanceAmount)) || ("".equals(activity.balanceAmount)) || ("0".equals(activity.balanceAmount))) {
                    activity.balancePayLayout.setVisibility(View.GONE);
                } else {
                    activity.balancePayLayout.setVisibility(View.VISIBLE);
                    // The balance row shows only for a non-zero balance, as "¥" plus the
                    // server string, e.g. "¥12.50".
                    activity.balanceMoneyText.setText("¥" + activity.balanceAmount);
                }

                //判断收货网点有无设置
                if (activity.isHelpOrder == true && "".equals(UserSession.userAccount)) {//如果设置了代人定位，并且没设置过信息
                    activity.helpNameText.setText(userInfo.getUserName());
                    activity.helpNumberText.setText(userInfo.getPhone());
                    activity.homeAddressText.setText(userInfo.getAddress());
                } else if (activity.isHelpOrder == true && !"".equals(UserSession.userAccount)) {
                    activity.helpNameText.setText(UserSession.userName);
                    activity.helpNumberText.setText(UserSession.userAccount);
                    activity.homeAddressText.setText(UserSession.addressInfomation);
                }

                QueRenOrderBean.DataBean.UserReceivingBean userReceiving = dataBean.getUserReceiving();
                activity.countyId = userReceiving.getCountyId();
                activity.goodsBeanList = dataBean.getGoods();
                // The first goods item is kept as goodsBean and passed on by SubmitOrderTask.
                activity.goodsBean = activity.goodsBeanList.isEmpty() ? null : activity.goodsBeanList.get(0);
                // res sums the item counts, not the number of lines: counts "2" and "3" give
                // "共5件". Each count is converted with the activity's convertStringToInt.
                int res = 0;
                for (QueRenOrderBean.DataBean.GoodsBean goodsBean : activity.goodsBeanList) {
                    res += DetailConfimOrderActivity.convertStringToInt(goodsBean.getGoodsCount());
                }
                activity.groupCountText.setText("共" + res + "件");
                String receiving = userReceiving.getReceiving();
                String tempAddressId = userReceiving.getReceivingId();
                String receivedPhone = userReceiving.getPhone();
                String receivUser = userReceiving.getReceivUser();
                activity.addressId = tempAddressId;
                activity.sendAddressText.setText(receiving);
                activity.receiverNameText.setText(receivUser);
                activity.receiverPhoneText.setText(receivedPhone);
                //处理中部订单
                if (activity.goodsBeanList.size() == 1) {
                    QueRenOrderBean.DataBean.GoodsBean goodsBean = activity.goodsBeanList.get(0);
                    activity.goodsImage.setImageURI(Uri.parse(goodsBean.getGoodsImg()));
                    activity.goodsNameText.setText(goodsBean.getGoodsName());
                    activity.unitPriceText.setText("￥" + goodsBean.getPrice());
                    activity.goodsCountText.setText("X " + goodsBean.getGoodsCount());
                    activity.manyGoodsLayout.setVisibility(View.GONE);
                    activity.onlyOneLayout.setVisibility(View.VISIBLE);
                } else if (activity.goodsBeanList.size() == 2) {
                    QueRenOrderBean.DataBean.GoodsBean goodsBean = activity.goodsBeanList.get(0);
                    activity.groupPic1.setImageURI(Uri.parse(goodsBean.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goodsBean2 = activity.goodsBeanList.get(1);
                    activity.groupPic2.setImageURI(Uri.parse(goodsBean2.getGoodsImg()));
                    activity.groupPic3.setVisibility(View.GONE);
                    activity.manyGoodsLayout.setVisibility(View.VISIBLE);
                    activity.onlyOneLayout.setVisibility(View.GONE);
                } else if (activity.goodsBeanList.size() >= 3) {
                    QueRenOrderBean.DataBean.GoodsBean goodsBean = activity.goodsBeanList.get(0);
                    activity.groupPic1.setImageURI(Uri.parse(goodsBean.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goodsBean2 = activity.goodsBeanList.get(1);
                    activity.groupPic2.setImageURI(Uri.parse(goodsBean2.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goodsBean3 = activity.goodsBeanList.get(2);
                    activity.groupPic3.setImageURI(Uri.parse(goodsBean3.getGoodsImg()));
                    activity.manyGoodsLayout.setVisibility(View.VISIBLE);
                    activity.onlyOneLayout.setVisibility(View.GONE);
                }
                //底部提交前金额展示
                QueRenOrderBean.DataBean.BillBean billBean = dataBean.getBill();
                // tempValue is the payable total exactly as the server wrote it. Only "0" or
                // "0.00" set submittingFlag, and nothing here sets it back to false.
                activity.tempValue = billBean.getTotal();//应付总额
                if ("0".equals(activity.tempValue) || "0.00".equals(activity.tempValue)) {
                    activity.submittingFlag = true;
                }
                String goodsFreeMoney = billBean.getVoucher();//免邮优惠
                String fullMinusMoney = billBean.getManjian();//满减优惠
                String transitAmount = billBean.getYunfei();//运费
                activity.balanceValue = billBean.getBlance();//余额支付
                // helpPersonId receives the goods total, which is shown in the goods price row.
                activity.helpPersonId = billBean.getPayable_total();//商品总额

                // Each amount is shown as "￥" plus the raw server string with no number
                // formatting, e.g. a yunfei of "8.00" shows "￥8.00".
                activity.freeMoneyText.setText("￥" + goodsFreeMoney);
                activity.goodsPriceText.setText("￥" + activity.helpPersonId);
                activity.fullMinusText.setText("￥" + fullMinusMoney);
                activity.mustPayText.setText("￥" + activity.tempValue);
                activity.transitMoneyText.setText("￥" + transitAmount);
                activity.payLeftMoneyText.setText("￥" + activity.balanceValue);
            }
        }
    }

    /**
     * 请求错单也回调
     */
    @Override
    public void onError(ErrorRequest errorRequest) {
        // This override adds nothing to the base handling and doesn't touch the loading dialog.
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
