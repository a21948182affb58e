/*
 * Lets the user pay for one order through WeChat, Alipay or UnionPay, using the amount, order id,
 * order serial and item text read from the launching intent. onCreate stores these values, saves
 * the formatted total and the serial in preferences, picks the nav button by whether a goods bean
 * came along, then binds views. A tap on a pay row starts a WeChat payment request, an Alipay sign
 * upload, or the UnionPay screen. Alipay results reach handleMessage through the activity's
 * Handler, which sends the user to a success page or to the order list according to the status
 * code.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Activity.Center.CenterMyOrderSystemActivity;
import com.valrorix.www.Activity.Center.CenterPaySuccessActivity;
import com.valrorix.www.Entity.Home.Recommend;
import com.valrorix.www.Entity.Shop.QueRenOrderBean;
import com.valrorix.www.OtherSDk.WeChatPay.WeChatPayBean;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.data.PrefsHelper;
import app.pay.AlipayOrderHelper;
import app.pay.PayResult;

public class ChoicePayWayActivity extends ActivityBase implements Handler.Callback, View.OnClickListener {
    // 微信支付
    IWXAPI wxApi;
    // 支付宝订单信息构造
    AlipayOrderHelper orderInfoBuilder;
    /**
     * Built with this activity as its Callback, so any message sent to it is handled by
     * handleMessage on the thread that created the activity.
     */
    Handler handler = new Handler(this);


    private TextView payMoneyText;
    private LinearLayout wxPayLayout;
    /**
     * Non-null only when the intent carries "goodsBean1". It decides the nav button, whether the
     * send layout stays visible, and which name and description go into the Alipay order.
     */
    private QueRenOrderBean.DataBean.GoodsBean goodsBean;


    String goodName;
    String goodDesc;
    private LinearLayout aliPayLayout;
    private LinearLayout unionPayLayout;
    private LinearLayout showSendLayout;
    private String total;
    private String orderId;
    /**
     * orderId is what the server requests receive as "orderId", while orderSn is the order number
     * inside the Alipay order string and the value saved as "order_ID".
     */
    private String orderSn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_choice_pay_way);
        setNavTitleText("选择支付方式");
        Intent intent = getIntent();
        total = intent.getStringExtra("total");

        orderId = intent.getStringExtra("orderID");
        orderSn = intent.getStringExtra("orderSn");

        goodName=intent.getStringExtra("mGoodName");
        goodDesc=intent.getStringExtra("mGoodDesc");

         // A missing extra yields null, which gives a plain back button; a present one gives a
         // right-hand "继续购物" button instead.
         goodsBean = (QueRenOrderBean.DataBean.GoodsBean) intent.getSerializableExtra("goodsBean1");
        if (goodsBean == null) {
            setNavBackButton();
        } else {
            setNavRightButton(new ContinueShoppingListener(this), 25, "继续购物");
        }

         // Saved with the currency sign, so a total of "12.50" is stored as "￥12.50"; if the extra
         // is absent, concatenation stores "￥null".
         PrefsHelper.setString(this,"total","￥"+ total);
         PrefsHelper.setString(this,"order_ID",orderSn);

        LogUtils.i("------------------PAY-", "-----------------" + total + "-----" + orderId + "-----" + orderSn
                +"-----" +goodName+"-----" +goodDesc+"-----");


        LogUtils.i("选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式" + goodsBean + "goodsBean1");
        LogUtils.i("选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式" + total + "total");
        LogUtils.i("选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式" + orderId + "orderID");
        LogUtils.i("选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式选择支付方式" + orderSn + "orderSn");
        // Must run before initView, because initView writes to payMoneyText and showSendLayout,
        // which are only assigned here.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        payMoneyText = (TextView) findViewById(R.id.dTVpaymoney);
        wxPayLayout = (LinearLayout) findViewById(R.id.dLLpayeaytxpay);
        aliPayLayout = (LinearLayout) findViewById(R.id.dLLpayeayalipay);
        unionPayLayout = (LinearLayout)findViewById(R.id.dLLpayeayUnionpay);

        wxPayLayout.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        unionPayLayout.setOnClickListener(this);

        showSendLayout = (LinearLayout) findViewById(R.id.showSend);
    }

    @Override
    protected void initView() {
        payMoneyText.setText("￥"+total);
        if (goodsBean == null) {
            showSendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.dLLpayeaytxpay:
                // A new API object is created and registered on every tap and kept in wxApi.
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                NoticeUtils.toast(this, "测试一分钱~");
                // 已安装且支持支付的微信版本
                if (wxApi.getWXAppSupportAPI() >= 570425345) {
                    // 微信支付
                    payWithWeChat();
                } else {
                    NoticeUtils.mustToast(this, "抱歉，您没有安装微信！");
                }
                break;

            case R.id.dLLpayeayalipay:
                // Created on each tap because aliPay reads orderInfoBuilder and would fail on a
                // null field if it were not set first.
                orderInfoBuilder = new AlipayOrderHelper(this);
                if (goodsBean != null) {
                    // orderSn, not orderId, goes in as aliPay's first argument. With a goods bean,
                    // the item text comes from its name and specification; otherwise it comes from
                    // the intent strings.
                    aliPay(orderSn, goodsBean.getGoodsName(), goodsBean.getSpecification(), total);
                } else {
                    aliPay(orderSn, goodName, goodDesc, total);
                }

                break;

            case R.id.dLLpayeayUnionpay:
                Intent intent1 = new Intent(this, UnionPayActivity.class);
                // UnionPay receives orderSn under the key "ordernum" and the order id under "orderId"
                // (its pay page's answer compares the two to tell an order from a top-up).
                intent1.putExtra("ordernum", orderSn);
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
                break;
            default:
                break;
        }

    }

    private void payWithWeChat() {
        // The row is disabled before the request starts, so repeated taps cannot send more payment
        // requests while one is in flight.
        wxPayLayout.setEnabled(false);
        Toast.makeText(ChoicePayWayActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();
        JGHttpAsyncTask<WeChatPayBean> task = new WeChatPayTask(this, "payment/wx-payment", this, true, true, true, WeChatPayBean.class);
        task.addParam("orderId", orderId);
        // For a help order, the request also carries the session's user id so the server charges
        // that user's order.
        if (PrefsHelper.getMark(this, "isHelpOrder")) {//若是代下单
            task.addParam("userId", UserSession.userId);//添加用户id
        }
        task.execute();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 支付宝支付结果
            case 1001:
                // msg.obj must be the raw Alipay result String; any other type makes this cast
                // throw.
                PayResult payResult = new PayResult((String) msg.obj);
                // The return value is discarded; only resultStatus decides the branch below.
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    Toast.makeText(ChoicePayWayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Passes the same "￥"+total and orderSn, under the keys "total" and "orderID",
                    // that onCreate saved to preferences.
                    activityJump(CenterPaySuccessActivity.class, true, true, "total", "￥"+total, "orderID", orderSn);
                    LogUtils.i("------1-----", "支付成功");

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 支付结果确认中
                    Toast.makeText(ChoicePayWayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    LogUtils.i("------2-----", "支付结果确认中");
                    // "8000" and every other non-success status lead to the same order list, with
                    // the literal string "null" as its status.
                    activityJump(CenterMyOrderSystemActivity.class, true, true, "status", "null");

                } else {
                    // 支付失败
                    Toast.makeText(ChoicePayWayActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
                    LogUtils.i("------3-----", "支付失败");
                    activityJump(CenterMyOrderSystemActivity.class, true, true, "status", "null");
                }
                break;
        }
        // Returns true for every message; a what other than 1001 is consumed without effect.
        return true;
    }

    /**
     * 支付宝支付上传保存签名
     *
     * @param orderId   订单号
     * @param mGoodName 商品名称
     * @param mGoodDesc 商品描述
     * @param strAMT    支付总额(元)
     */
    public void aliPay(String orderId, String mGoodName, String mGoodDesc, String strAMT) {

        if (TextUtils.isEmpty("YOUR_ALIPAY_PARTNER_ID") || TextUtils.isEmpty("seller@shop.example")) {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定", new FinishDialogClickListener(this))
                    .show();
            return;
        }

        // Inside this method orderId is the parameter, which holds orderSn from onClick, so the
        // Alipay string carries the serial, the item text and the amount in yuan.
        String orderInfo = orderInfoBuilder.getOrderInfoPri(orderId, mGoodName,
                mGoodDesc, strAMT);
        //上传签名
        JGHttpAsyncTask<Recommend> task = new AlipaySignTask(this, "payment/ali-sign", this, true, true, true, new Class[]{Recommend.class}, orderInfo);
        // this.orderId is the field, so the server gets the order id alongside the signed string
        // that contains the serial.
        task.addParam("orderId", this.orderId);
        task.addParam("str", orderInfo);
        if (PrefsHelper.getMark(this, "isHelpOrder")) {//若是代下单
            task.addParam("userId", UserSession.userId);//添加用户id
        }
        task.execute();
    }

}
