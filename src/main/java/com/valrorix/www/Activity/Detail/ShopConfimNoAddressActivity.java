/*
 * Shows the order-submission screen used when there is no receiving address, with no network
 * requests. onCreate inflates the layout, sets the title and back button, binds the goods, price
 * and receiver views, and registers a listener only on the address row. Tapping that row opens the
 * order-confirmation screen.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

/**
 * Only the address row is clickable, so the onClick switch has a single case.
 */
public class ShopConfimNoAddressActivity extends ActivityBase implements View.OnClickListener{



    private LinearLayout receiveAddressLayout;//收货地址布局
    private TextView

    /*商品发货方式*/
            sendHomeView,
    /*商品自提方式*/selfPickupView,
    /*在线支付*/  payOnlineView,
    /*货到付款*/  payHomeView,
    /*货到付款所需金额*/ payFreeView,
    /*商品总价格*/     totalPriceView,
    /*商品优惠券减免的运费*/freeMoneyView,
    /*商品实际交易的收费*/transactionMoneyView,
    /*商品的剩余金额*/   payLeftMoneyView,
    /*商品必须付款的金额*/mustPayView,
    /*商品交易支付方式*/  confirmPayButton;
     /*包邮、包快递*/
    private TextView fullMinusView;

    private ImageView goodsImage, groupPicView1, groupPicView2, groupPicView3;//商品图片
    private TextView groupCountView,/*商品组合图片数量*/
          /*商品编号*/     goodsNumView,
          /*商品价格*/     goodsPriceView,
          /*商品规格*/     goodsStandardView,
          /*商品数量*/     goodsCountView,
                         goodsNameView,//商品名称
                        /*收件人姓名*/   receiverNameView,
                        /*收件人电话*/  receiverPhoneView,
                        /*收件人地址*/    sendAddressView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_shop_confim_no_address);
        setNavTitleText("提交订单");
        setNavBackButton();
        // Binding runs before initView, which has no body.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById(){
        sendAddressView =(TextView)findViewById(R.id.shTVsendaddress);
        receiverNameView = (TextView)findViewById(R.id.shTVrecivename);
        receiverPhoneView = (TextView)findViewById(R.id.shTVrecievephone);
        receiveAddressLayout =(LinearLayout)findViewById(R.id.dLLchoicereceiveaddr);

        goodsImage = (ImageView)findViewById(R.id.soIVgoods);
        groupPicView1 = (ImageView) findViewById(R.id.soIVgrouppic1);
        groupPicView2 = (ImageView) findViewById(R.id.soIVgrouppic2);
        groupPicView3 = (ImageView) findViewById(R.id.soIVgrouppic3);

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

        // None of the other bound views gets a click listener, so taps on them do nothing.
        receiveAddressLayout.setOnClickListener(this);
    }

    @Override
    protected void initView(){


    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.dLLchoicereceiveaddr:
                //选择收货人地址
                Intent toChoiceAddress = new Intent(getBaseContext(), DetailConfirmOrderActivity.class);

                // Started with plain startActivity, so no result comes back to this screen.
                startActivity(toChoiceAddress);
                break;
        }
    }

}
