/*
 * Shows an order-submission screen for several goods and opens the address, payment-way and coupon
 * screens when their rows are tapped. onCreate logs the incoming goods extra, starts a request for
 * the first page of receiving addresses, and then binds the views. Unlike the single-goods screen,
 * every navigation here uses plain startActivity, so no choice comes back to this screen.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick switch handles the three registered views.
 */
public class ShopConfimManyGoodsActivity extends ActivityBase implements View.OnClickListener
{
    private LinearLayout receiveAddressLayout;//收货地址布局
    private LinearLayout couponLayout;//优惠券布局
    LinearLayout receiverNameLayout;//收货人姓名布局
    private TextView
         /*商品发货方式*/
        sendHomeView,
         /*商品自提方式*/
        selfPickupView,
         /*在线支付*/
        payOnlineView,
         /*货到付款*/
        payHomeView;

    /**商品组合图片数量*/
    private TextView groupCountView;
    private TextView
    /*商品编号*/
        goodsNumView,
    /*商品价格*/
        goodsPriceView,
    /*商品规格*/
        goodsStandardView,
    /*商品数量*/
        goodsCountView,
    /*商品名称*/
        goodsNameView,
    /*货到付款所需金额*/
        payFreeView,
    /*商品总价格*/
        totalPriceView,
    /*商品优惠券减免的运费*/
        freeMoneyView,
    /*商品实际交易的收费*/
        transactionMoneyView,
    /*商品的剩余金额*/
        payLeftMoneyView,
    /*商品必须付款的金额*/
        mustPayView,
    /*商品交易支付方式*/
        confirmPayButton;
     /*包邮、包快递*/
    private TextView fullMinusView;
    /**
     * json转化器
     */
    Gson gson;
    /**
     * Created empty in onCreate.
     */
    List<ReceiveAddress.DataBean.ReceivingListBean> addressList;//收货地址列表
    ReceiveAddress.DataBean.ReceivingListBean selectedAddress;//选择列表中的地址的item
    TextView sendAddressView, receiverNameView, receiverPhoneView;//收货地址姓名、地址、电话
    /**
     * 商品图片
     */
    private ImageView goodsImage, groupPicView1, groupPicView2, groupPicView3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.shop_confim_many_goods_activity);
        setNavTitleText("提交订单");
        setNavBackButton();
        gson = new Gson();
        addressList = new ArrayList<ReceiveAddress.DataBean.ReceivingListBean>();
        // Reads the "goodslist" extra only for the log line; calling toString on it requires the
        // extra to be present, or onCreate fails.
        LogUtils.i(">?>?>?>?>?>?>?>?>?>?+有数据吗？"+getIntent().getSerializableExtra("goodslist").toString());
        //加载收货地址
        loadReceiveAddress();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        sendAddressView =(TextView)findViewById(R.id.shTVsendaddress);
        receiverNameView = (TextView)findViewById(R.id.shTVrecivename);
        receiverPhoneView = (TextView)findViewById(R.id.shTVrecievephone);
        receiveAddressLayout =(LinearLayout)findViewById(R.id.dLLchoicereceiveaddr);

        goodsImage = (ImageView)findViewById(R.id.soIVgoods);
        groupPicView1 = (ImageView) findViewById(R.id.soIVgrouppic1);
        groupPicView2 = (ImageView) findViewById(R.id.soIVgrouppic2);
        groupPicView3 = (ImageView) findViewById(R.id.soIVgrouppic3);

        couponLayout = (LinearLayout)findViewById(R.id.dLLchoicecoupon);
        receiverNameLayout = (LinearLayout)findViewById(R.id.dLLreceivename);

        groupCountView =(TextView)findViewById(R.id.soTVgroupcount);
        goodsNumView =(TextView)findViewById(R.id.soTVgoodsnum);
        goodsPriceView =(TextView)findViewById(R.id.soTVgoodprice);
        goodsStandardView =(TextView)findViewById(R.id.soTVgoodstadard);
        goodsCountView =(TextView)findViewById(R.id.soTVgoodcount);

        goodsNameView = (TextView)findViewById(R.id.soTVgoodsname);
        sendHomeView=(TextView)findViewById(R.id.soTVsendhome);
        selfPickupView =(TextView)findViewById(R.id.soTVtransationself);
        payOnlineView = (TextView)findViewById(R.id.soTVpayonline);
        payHomeView  = (TextView)findViewById(R.id.soTVpaygoodshome);
        payFreeView = (TextView)findViewById(R.id.soTVpaygoodsfree);
        totalPriceView = (TextView)findViewById(R.id.shTVgoodsprice);
        fullMinusView = (TextView)findViewById(R.id.soTVfullminus);
        freeMoneyView = (TextView)findViewById(R.id.soTVfreemoney);
        transactionMoneyView  = (TextView)findViewById(R.id.soTVtransationmoney);
        payLeftMoneyView = (TextView)findViewById(R.id.soTVpayleftmoney);
        mustPayView = (TextView)findViewById(R.id.soTVmustbepay);
        confirmPayButton = (TextView)findViewById(R.id.soTVconfimpay);



        // Only the address row, the confirm button and the coupon row get listeners, so onClick
        // only needs cases for these three ids.
        receiveAddressLayout.setOnClickListener(this);
        confirmPayButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }
    /*加载收货地址*/
    private void loadReceiveAddress()
    {
        // Asks for the first page of receiving addresses, with at most 10 entries.
        JGHttpAsyncTask<ReceiveAddress> task = new ManyGoodsAddressTask(this,
                "user/user-receiving",
                getBaseContext(),
                true,true,true,
                ReceiveAddress.class);
        task.addParam("page", "1");
        task.addParam("pageSize", "10");
        task.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.dLLchoicereceiveaddr:
                Intent toChoiceAddress = new Intent(getBaseContext(), ChoiceReceiveAddressActivity.class);
                // Opened without a request code and without passing an address list, so the
                // picker's choice does not come back here.
                startActivity(toChoiceAddress);
                break;
            case R.id.soTVconfimpay:
                // The confirm button opens the payment-way screen instead of sending an order.
                Intent toConfirmOrder = new Intent(getBaseContext(), ChoicePayWayActivity.class);
                startActivity(toConfirmOrder);
                break;
            case R.id.dLLchoicecoupon:
                // Also opened without a request code, so a chosen coupon is not returned to this
                // screen.
                Intent toChoicecoupon = new Intent(getBaseContext(), ChoiceCouponActivity.class);
                startActivity(toChoicecoupon);
                break;
        }
    }
}
