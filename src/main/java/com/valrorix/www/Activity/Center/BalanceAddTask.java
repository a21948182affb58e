/*
 * Handles the reply to a balance recharge order request and routes the new order to the payment
 * method chosen earlier. The reply needs isSuccess "success" and an inner isSuccess "T". The order
 * ID, order serial, total, goods name and goods description are then copied onto the activity, and
 * the total and ID are saved in preferences. payType "6" starts WeChat Pay through WeChatPayTask,
 * "2" asks the server to sign an Alipay order through AliSignTask, and "1" opens UnionPayActivity.
 * Any other code stops after saving, and each failure shows the same server-error toast.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Activity.Detail.UnionPayActivity;
import com.valrorix.www.Entity.Center.Balance.BalanceAdd;
import com.valrorix.www.Entity.Home.Recommend;
import com.valrorix.www.OtherSDk.WeChatPay.WeChatPayBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import app.data.PrefsHelper;
import app.pay.AlipayOrderHelper;

class BalanceAddTask extends JGHttpAsyncTask<BalanceAdd> {

    final CenterMyBalanceActivity activity;
    /**
     * Compared against "6", "2" and "1" in getJson; PayMethodClickListener sets these same codes.
     */
    final String payType;

    BalanceAddTask(CenterMyBalanceActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes,String payType) {
        super(route, context, stringJson, global, init, classes);
        this.activity=activity;
        this.payType=payType;
    }

    @Override
    public void postExecute(BalanceAdd obj) {

    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----BalanceAdd---e--","---"+json);
        if(json!= null && json.length() > 0){
            BalanceAdd balanceAdd= JSON.parseObject(json,BalanceAdd.class);
            if("success".equals(balanceAdd.getIsSuccess())){
                if("T".equals(balanceAdd.getData().getIsSuccess())){

                    // orderTotal receives the order serial, signedOrder the goods name and payInfo
                    // the goods description, and later calls read them in these roles.
                    activity.orderId=balanceAdd.getData().getData().getOrderID();//订单号
                    activity.orderTotal=balanceAdd.getData().getData().getOrderSn();//order_sn
                    activity.totalAmount= balanceAdd.getData().getData().getTotal();
                    activity.signedOrder=balanceAdd.getData().getData().getMGoodName();
                    activity.payInfo=balanceAdd.getData().getData().getMGoodDesc();

                    LogUtils.i("----BalanceAdd---add--","------"+activity.orderId+"------"+activity.orderTotal+"------"+activity.totalAmount+
                            "------"+activity.signedOrder+"------"+activity.payInfo);

                    // Saved before any payment branch runs, so both keys are written even when no
                    // branch matches payType.
                    PrefsHelper.setString(activity,"YueTotal", activity.totalAmount);//余额充值，订单总金额
                    PrefsHelper.setString(activity,"YueId", activity.orderId);//余额充值，订单ID
                    if (payType.equals("6")){
                        // The API object is kept on the activity because WeChatPayTask later sends
                        // the pay request through activity.wxApi.
                        activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
                        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");

                        // A supported-API value below this threshold shows the not-installed
                        // notice instead of requesting payment.
                        if (activity.wxApi.getWXAppSupportAPI() >= 570425345) {
                            requestWeChatPay(activity.orderId);
                        } else {
                            NoticeUtils.mustToast(activity,"抱歉，您没有安装微信！");
                        }
                    }else if(payType.equals("2")){
                        // Must be created before aliPay, because aliPay builds the order string
                        // with it and AliSignTask reads its sign type.
                        activity.payTask=new AlipayOrderHelper(activity);
                        aliPay(activity.orderId, activity.orderTotal, activity.signedOrder, activity.payInfo, activity.totalAmount);
                    }else if(payType.equals("1")){
                        openUnionPay(activity.orderTotal,activity.orderId, activity.totalAmount);
                    }
                }else{
                    Toast.makeText(activity,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------BalanceAdd---:   ","服务器BalanceAdd故障");
        }
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     *
     */
    public void aliPay(String mTestId, String orderno, String goodsTitle, String goodsInfo, String totalPrice) {
        // When either string is empty, a warning dialog is shown whose button finishes the
        // activity, and no order is built.
        if (TextUtils.isEmpty("YOUR_ALIPAY_PARTNER_ID") ||
                TextUtils.isEmpty("seller@shop.example")) {
            new AlertDialog.Builder(activity)
                    .setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定",new FinishDialogClickListener(this)).show();
            return;
        }
        // 订单
        String orderInfo = activity.payTask.getOrderInfoPri(orderno, goodsTitle, goodsInfo, totalPrice);

        // mTestId is the order ID and orderno the order serial; the unsigned order goes to
        // payment/ali-sign with the ID, and AliSignTask appends the returned signature.
        JGHttpAsyncTask<Recommend> mRequestAsy=new AliSignTask(this,"payment/ali-sign",activity,true,true,true,new Class[]{Recommend.class},orderInfo);
        mRequestAsy.addParam("orderId",mTestId);
        mRequestAsy.addParam("str",orderInfo);
        mRequestAsy.execute();
    }

    private void requestWeChatPay(String orderId){
        // The toast shows at once, while the prepay data for the PayReq comes back later in
        // WeChatPayTask.
        Toast.makeText(activity,"获取订单中...",Toast.LENGTH_SHORT).show();
        JGHttpAsyncTask<WeChatPayBean> mRequestAsy=new WeChatPayTask(this,"payment/wx-payment",activity,true,true,true,WeChatPayBean.class);
        mRequestAsy.addParam("orderId",orderId);
        mRequestAsy.execute();
    }

    private void openUnionPay(String orderNum,String ordersId,String total){
        // UnionPayActivity receives the serial as ordernum, the ID as orderId and the total as
        // mTotal.
        Intent goodsDetailIt=new Intent(activity, UnionPayActivity.class);
        goodsDetailIt.putExtra("ordernum",orderNum);
        goodsDetailIt.putExtra("orderId",ordersId);
        goodsDetailIt.putExtra("mTotal",total);
        activity.startActivity(goodsDetailIt);
    }


    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
    }
}
