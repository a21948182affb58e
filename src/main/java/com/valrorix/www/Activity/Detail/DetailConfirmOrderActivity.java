/*
 * Shows an order confirmation screen and requests its bill summary. onCreate inflates the layout,
 * sets the title and back button and binds the views, then initView reads the intent extras and
 * starts the order/order-bill request. Filling the views from the response is left to
 * LoadOrderSummaryTask, which receives this activity and reaches the view fields below, so the
 * views must be bound before the request starts.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.QueRenOrderBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 订单确认（旧下单流程）：收货人、商品和账单汇总，按 voucher、delivery、payType 查询 order/order-bill
 */
public class DetailConfirmOrderActivity extends ActivityBase {

    /**
     * Package-private so LoadOrderSummaryTask in the same package can fill them.
     */
    TextView sendAddressView;
    TextView receiverNameView;
    TextView receiverPhoneView;
    LinearLayout singleGoodsItemLayout;
    SimpleDraweeView singleGoodsImage;
    TextView goodsNameView;
    TextView goodsPriceView;
    TextView goodsCountView;
    LinearLayout manyGoodsLayout;
    SimpleDraweeView groupPic1;
    SimpleDraweeView groupPic2;
    SimpleDraweeView groupPic3;
    TextView goodsFreePagView;
    TextView goodsFullMinusView;
    TextView transationPriceView;
    TextView balancePaidView;
    TextView goodsFactPriceView;
    /**
     * 应付总额
     */
    String totalPrice;
    Gson gson = new Gson();
    private TextView orderSnView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_detail_confirm_order);
        setNavTitleText("确认订单");
        setNavBackButton();
        // Must run before initView, which writes to orderSnView.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        sendAddressView = (TextView) findViewById(R.id.dTVconfirmaddress);
        receiverNameView = (TextView) findViewById(R.id.dTVconfirmname);
        receiverPhoneView = (TextView) findViewById(R.id.dTVconfirmphone);
        singleGoodsItemLayout = (LinearLayout) findViewById(R.id.dLLconfirmsingle);
        singleGoodsImage = (SimpleDraweeView) findViewById(R.id.dIVconfirmgoods);
        goodsNameView = (TextView) findViewById(R.id.dTVconfirmgoodsname);
        goodsPriceView = (TextView) findViewById(R.id.dTVconfirmgoodsprice);
        goodsCountView = (TextView) findViewById(R.id.dTVconfirmgoodscount);
        manyGoodsLayout = (LinearLayout) findViewById(R.id.dLLconfirmmany);
        groupPic1 = (SimpleDraweeView) findViewById(R.id.dIVconfirmpic1);
        groupPic2 = (SimpleDraweeView) findViewById(R.id.dIVconfirmpic2);
        groupPic3 = (SimpleDraweeView) findViewById(R.id.dIVconfirmpic3);
        goodsFreePagView = (TextView) findViewById(R.id.dTVconfirmvoucher);
        goodsFullMinusView = (TextView) findViewById(R.id.dTVconfirmfullminus);
        transationPriceView = (TextView) findViewById(R.id.dTVconfirmfreight);
        balancePaidView = (TextView) findViewById(R.id.dTVconfirmbalance);
        goodsFactPriceView = (TextView) findViewById(R.id.dTVconfirmtotal);
        orderSnView = (TextView) findViewById(R.id.dTVconfirmordersn);
    }

    @Override
    protected void initView() {
        String orderSn = getIntent().getStringExtra("orderSn");
        // Without an orderSn extra the label stays empty rather than showing a bare prefix.
        orderSnView.setText(orderSn != null ? "订单编号：" + orderSn : "");
        // This activity is passed twice: as the target that receives the results and as the
        // request context.
        JGHttpAsyncTask<QueRenOrderBean> task = new LoadOrderSummaryTask(this, "order/order-bill", this, true, true, true, QueRenOrderBean.class);
        String voucher = getIntent().getStringExtra("voucher");
        // voucher is optional and sent only when present; delivery and payType are always added,
        // even when their extra is missing and the value is null.
        if (voucher != null) {
            task.addParam("voucher", voucher);
        }
        task.addParam("delivery", getIntent().getStringExtra("delivery"));
        task.addParam("payType", getIntent().getStringExtra("payType"));
        task.execute();
    }
}
