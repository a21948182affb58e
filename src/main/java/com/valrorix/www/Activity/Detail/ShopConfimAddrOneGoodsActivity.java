/*
 * Shows the order-submission screen for goods handed over from the shopping cart, and sends the
 * order to the server with the chosen delivery mode, payment way, coupon and receiving address.
 * onCreate reads the goods list from the intent, starts an address request, binds the views and
 * then shows the single-item or multi-item block depending on the list size. Clicks on the
 * delivery and payment options write into two static fields, and the address and coupon pickers
 * return through onActivityResult. The returned values are stored in couponId and addressId, which
 * submitOrder later sends with those two static fields.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ConFimorderBean;
import com.valrorix.www.Entity.Shop.CouPonBean;
import com.valrorix.www.Entity.Shop.QueRenOrderBean;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every clickable view registers this activity as its listener, so all taps go through the single
 * onClick switch keyed on view id.
 */
public class ShopConfimAddrOneGoodsActivity extends ActivityBase implements View.OnClickListener{


    /**总金额文本框*/
    TextView payLeftMoneyView,
             /**全付全额*/
             mustPayView;
    private TextView confirmPayButton;

    LinearLayout
            /**单个商品标签*/
            onlyOneLayout,
            /**多个商品标签*/
            manyGoodsLayout;

    /**
     * The value is static, so it belongs to the class rather than to one screen and keeps the last
     * choice when the activity is opened again in the same process; "7" goes with the
     * online-payment view and "5" with the pay-on-delivery view.
     */
    static String payWay = "7";
    /**
     * Also static, so the last choice is kept across openings; "1" goes with the send-home view
     * and "2" with the self-pickup view.
     */
    static String deliveryMode = "1";
    private LinearLayout receiveAddressLayout;//收货地址布局
    private RelativeLayout couponLayout;//优惠券布局
    LinearLayout receiverNameLayout;//收货人姓名布局
    TextView hasGoodsText;//有商品的文本

    SimpleDraweeView goodsImage, groupPicView1, groupPicView2, groupPicView3;//只有一个商品的Iamgeview
    private TextView goodsNumView;//商品编号
    private TextView goodsStandardView;//商品规格

    /**商品名称*/
    TextView goodsNameView,goodsPriceView,goodsCountView,
            /*总价*/
            totalPriceView,
            /**包邮文本*/
            fullMinusView,
            /**运费*/
            freeMoneyView,
            /*交易金额*/
            transactionMoneyView,
            /*组合图标数量*/
            groupCountView;
    private TextView
            /**邮寄方式*/
            sendHomeView,
            /**自提方式*/
            selfPickupView,
            /**在线交易*/
            payOnlineView,
            /*货到付款*/
            payHomeView,
            payFreeView;
    /**
     * Filled from the "goodslist" intent extra; its size decides which goods block initView shows.
     */
    List<ShopCartBean.DataBean.GoodsListBean> goodsList = null;
    /**
     * Starts as an empty list in onCreate and is handed to the address picker when the address row
     * is tapped.
     */
    List<ReceiveAddress.DataBean.ReceivingListBean> receiveAddressList = null;
    /**
     * json转化器
     */
    Gson gson;
    ReceiveAddress.DataBean.ReceivingListBean selectedAddress;//选择列表中的地址的item
    /**
     * couponId and addressId are replaced by picker results in onActivityResult and are later read
     * by submitOrder and loadOrderBill.
     */
    String couponId,addressId,extraText;//优惠券id,地址id
    TextView sendAddressView, receiverNameView, receiverPhoneView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_shop_confim_goods_onlyone);
        setNavTitleText("提交订单");
        setNavBackButton();
        // Both ids get non-null values here, so the null checks in submitOrder and loadOrderBill
        // always pass and their parameters are always added.
        couponId = new String();
        addressId = new String();
        gson = new Gson();
        receiveAddressList = new ArrayList<>();
        // Unchecked cast of the serializable extra. The following log line calls toString on it,
        // so the extra must be present for the screen to start.
        goodsList = (List<ShopCartBean.DataBean.GoodsListBean>)getIntent().getSerializableExtra("goodslist");
        LogUtils.i(">?>?>?>?>?>?>?>?>?>?+有数据吗？"+goodsList.toString());
        //加载收货地址
        loadReceiveAddress();
        // The views must be bound before initView, because initView changes the visibility of the
        // two goods layouts looked up here.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        //收件人地址
        sendAddressView =(TextView)findViewById(R.id.shTVsendaddress);
        //收件人姓名
        receiverNameView = (TextView)findViewById(R.id.shTVrecivename);
        //收件人的手机号
        receiverPhoneView = (TextView)findViewById(R.id.shTVrecievephone);
        //收货地址
        receiveAddressLayout =(LinearLayout)findViewById(R.id.dLLchoicereceiveaddr);

        hasGoodsText =(TextView)findViewById(R.id.soTVhavegoods);

        goodsImage = (SimpleDraweeView)findViewById(R.id.soIVgoods);
        groupPicView1 = (SimpleDraweeView) findViewById(R.id.soIVgrouppic1);
        groupPicView2 = (SimpleDraweeView) findViewById(R.id.soIVgrouppic2);
        groupPicView3 = (SimpleDraweeView) findViewById(R.id.soIVgrouppic3);
        //优惠券布局
        couponLayout = (RelativeLayout)findViewById(R.id.dRVchoicecoupon);

        groupCountView =(TextView)findViewById(R.id.soTVgroupcount);
        goodsNumView =(TextView)findViewById(R.id.soTVgoodsnum);
        goodsPriceView =(TextView)findViewById(R.id.soTVgoodprice);
        goodsStandardView =(TextView)findViewById(R.id.soTVgoodstadard);
        goodsCountView =(TextView)findViewById(R.id.soTVgoodcount);

        manyGoodsLayout =(LinearLayout)findViewById(R.id.dLLmanygoods);
        onlyOneLayout = (LinearLayout)findViewById(R.id.dLLonlyone);

        //商品名称
        goodsNameView= (TextView)findViewById(R.id.soTVgoodsname);
        //发货方式
        sendHomeView=(TextView)findViewById(R.id.soTVsendhome);
        //自提
        selfPickupView =(TextView)findViewById(R.id.soTVtransationself);
        //在线支付
        payOnlineView = (TextView)findViewById(R.id.soTVpayonline);
        //货到付款
        payHomeView  = (TextView)findViewById(R.id.soTVpaygoodshome);
        //货到付款的金额
        payFreeView = (TextView)findViewById(R.id.soTVpaygoodsfree);
        //商品总价格
        totalPriceView = (TextView)findViewById(R.id.shTVgoodsprice);
        //包邮\包快递
        fullMinusView = (TextView)findViewById(R.id.soTVfullminus);
        //运费
        freeMoneyView = (TextView)findViewById(R.id.soTVfreemoney);
        //交易金额
        transactionMoneyView  = (TextView)findViewById(R.id.soTVtransationmoney);
        //总金额
        payLeftMoneyView = (TextView)findViewById(R.id.soTVpayleftmoney);
        //全额付款
        mustPayView = (TextView)findViewById(R.id.soTVmustbepay);
        //确认支付按钮
        confirmPayButton = (TextView)findViewById(R.id.soTVconfimpay);

        receiverNameLayout = (LinearLayout)findViewById(R.id.dLLreceivename);

        // Restores the highlighted delivery and payment option from the static values, so a
        // reopened screen shows the previous choice.
        if(deliveryMode=="1"){
            sendHomeView.setSelected(true);
        }else if(deliveryMode=="2"){
            selfPickupView.setSelected(true);
        }
        if(payWay=="7"){
            payOnlineView.setSelected(true);
        }else if(payWay=="5"){
            payHomeView.setSelected(true);
        }

        // Every view registered here has a matching case in onClick.
        receiveAddressLayout.setOnClickListener(this);
        confirmPayButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        sendHomeView.setOnClickListener(this);
        selfPickupView.setOnClickListener(this);
        payOnlineView.setOnClickListener(this);
        payHomeView.setOnClickListener(this);
        manyGoodsLayout.setOnClickListener(this);
        onlyOneLayout.setOnClickListener(this);
    }
    /*加载收货地址*/
    private void loadReceiveAddress()
    {
        // Asks for the first page of receiving addresses, with at most 10 entries.
        JGHttpAsyncTask<ReceiveAddress> task = new ShopConfirmAddressTask(this,
                "user/user-receiving",
                getBaseContext(),
                true,true,true,
                ReceiveAddress.class);
        task.addParam("page", "1");
        task.addParam("pageSize", "10");
        task.execute();
    }
    /*加载收货地址为适用于优惠券*/
    private void loadReceiveAddressForCoupon(String couponMoney)
    {
        JGHttpAsyncTask<ReceiveAddress> task = new OneGoodsAddressTask(this,
                "user/user-receiving",
                getBaseContext(),
                true,true,true,
                new Class[]{ReceiveAddress.class},couponMoney);
        task.addParam("page", "1");
        task.addParam("pageSize", "10");
        task.execute();
    }
    /**保留两位小数*/
    public static String convertTwoDecimal(float f) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(f);
    }
    /**字符串转换为两位小数的float*/
    public static float convertTwoDecimalFloat(String decimalString)
    {
        float f = 0;
        // Null, empty or all-blank input skips the conversion and returns 0.
        if(decimalString!=null&&!decimalString.trim().equals("")){
            // Locale.US forces a dot separator, so Float.valueOf can parse the formatted text
            // back; for example, "2.5" is formatted to "2.50" and returns 2.5f. Text that is not a
            // number throws NumberFormatException from Float.valueOf, because nothing here catches
            // it.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            String filesize = df.format(Float.valueOf(decimalString));
            f = Float.valueOf(filesize);
        }
        return f;
    }
    /**将字符串转化为整数*/
    public static int convertStringToInt(String pram)
    {
        int result = 0;
        // Null or blank input returns 0 without parsing.
        if(pram!=null&&!pram.trim().equals("")){
            try{
                // Parses the untrimmed text, so input like " 7" or "4.2" throws, the exception is
                // printed, and the method returns 0.
                result = Integer.valueOf(pram);
            }catch(Exception e){e.printStackTrace();}
        }
        return result;
    }
    @Override
    protected void initView() {

        // Exactly one item shows the single-item block; an empty list or two or more items show
        // the multi-item block.
        if(goodsList.size()==1){
            manyGoodsLayout.setVisibility(View.GONE);//只有一件商品时隐藏多商品布局
            onlyOneLayout.setVisibility(View.VISIBLE);//只有一件商品显示
        }else{
            onlyOneLayout.setVisibility(View.GONE);//多件商品时隐藏单商品布局
            manyGoodsLayout.setVisibility(View.VISIBLE);//多件商品显示
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            //收货地址
            case R.id.dLLchoicereceiveaddr:
                Intent toChoiceAddress = new Intent();
                toChoiceAddress.setClass(getBaseContext(),ChoiceReceiveAddressActivity.class);
                // The list is created in onCreate, so the extra is always attached here.
                if(receiveAddressList!=null){
                    toChoiceAddress.putExtra("receiveaddr", (Serializable) receiveAddressList);
                }
                //"完成地址选择"返回码是100
                startActivityForResult(toChoiceAddress, 100);
                break;
            //多个商品文字点击跳转到商品列表详情
            case R.id.dLLmanygoods:
                // This local Intent has the same name as the field, which is why the list is read
                // through this.goodsList.
                Intent goodsList = new Intent(getBaseContext(),ShopGoodsListActivity.class);
                goodsList.putExtra("goolistbean",(Serializable)this.goodsList);
                startActivity(goodsList);
                break;
            //确认支付
            case R.id.soTVconfimpay:
                Intent toConfirmOrder = new Intent(getBaseContext(), DetailConfirmOrderActivity.class);
                toConfirmOrder.putExtra("voucher", couponId);
                toConfirmOrder.putExtra("delivery", deliveryMode);
                toConfirmOrder.putExtra("payType",payWay);
                //提交订单
                submitOrder();
                break;
            case R.id.soTVsendhome:
                // Each delivery tap writes the static mode and keeps exactly one of the two
                // options selected; the payment cases below do the same for payWay.
                deliveryMode = "1";
                sendHomeView.setSelected(true);
                selfPickupView.setSelected(false);
                break;
            case R.id.soTVtransationself:
                deliveryMode = "2";
                sendHomeView.setSelected(false);
                selfPickupView.setSelected(true);
                break;
            case R.id.soTVpayonline:
                payWay = "7";
                payOnlineView.setSelected(true);
                payHomeView.setSelected(false);
                break;
            case R.id.soTVpaygoodshome:
                payWay = "5";
                payOnlineView.setSelected(false);
                payHomeView.setSelected(true);
                break;
            //只有一个商品的部分商品详情跳转
            case R.id.dLLonlyone:
                Intent oneGoodsList = new Intent(getBaseContext(), ShopGoodsListActivity.class);
                oneGoodsList.putExtra("goolistbean", (Serializable) this.goodsList);
                startActivity(oneGoodsList);
                break;
            //选择优惠券
            case R.id.dRVchoicecoupon:
                Intent toChoicecoupon = new Intent();
                toChoicecoupon.setClass(getBaseContext(), ChoiceCouponActivity.class);
                //"优惠券完成选择"返回码是101
                startActivityForResult(toChoicecoupon, 101);
                break;
        }
    }

    /*提交订单信息*/
    private void submitOrder()
    {
        // Sends the order with the delivery mode, payment way, a fixed fromType of "3", the coupon
        // id and the address id.
        JGHttpAsyncTask<ConFimorderBean> task = new OrderSubmitTask(this,
                "order/add-order",
                getBaseContext(),
                true, true, true,
                ConFimorderBean.class);
        task.addParam("modeWay",deliveryMode);
        task.addParam("payWay",payWay);
        task.addParam("fromType","3");
        if(couponId!=null){
            task.addParam("couponsId",couponId);
        }
        // Sends whatever addressId holds: the value set in onCreate until an address has been
        // returned from the picker.
        task.addParam("addressId",addressId);
        task.execute();
    }

    /**
     *onActivityResult 是startActivityForResult执行后返回调用的方法
     * 在此方法中对返回的数据进行处理即可
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            //适用于地址返回
            case 100:
                LogUtils.i("????????????收货地址带回来了？");
                // A cancelled picker or a missing result leaves the address display and addressId
                // unchanged.
                if(resultCode== RESULT_OK&&data!=null)
                {
                    ReceiveAddress.DataBean.ReceivingListBean addr =
                            (ReceiveAddress.DataBean.ReceivingListBean)data.getSerializableExtra("choiseaddr");
                    if(addr!=null){
                        LogUtils.i("????????????收货地址带回来了？");
                        String province = addr.getAddress();//详细地址
                        receiverPhoneView.setVisibility(View.VISIBLE);//显示文本
                        sendAddressView.setVisibility(View.VISIBLE);//显示文本
                        receiverNameView.setVisibility(View.VISIBLE);//显示文本
                        receiverNameLayout.setVisibility(View.VISIBLE);//显示文本
                        // The text color is changed once a real address has been filled in.
                        sendAddressView.setTextColor(Color.rgb(102,102,102));
                        String province1 = addr.getProvinceName();//省
                        String city     = addr.getCityName();             //市
                        String area     = addr.getDistrictName();      //区
                        // Builds the displayed address as province, then city, then district, then
                        // the detailed address, with no separators between them.
                        sendAddressView.setText(province1+city+area+province);
                        receiverNameView.setText(addr.getName());
                        receiverPhoneView.setText(addr.getPhone());
                        // Stores the receiving id that submitOrder will send as addressId.
                        addressId = addr.getReceivingId();
                    }
                }
                break;
            //适用于优惠券返回
            case 101:
                if(resultCode== RESULT_OK&&data!=null)
                {
                    // The coupon picker returns its choice under the same extra key, "choiseaddr",
                    // that the address picker uses.
                    CouPonBean.DataBean.VoucherListBean addr =
                            (CouPonBean.DataBean.VoucherListBean)data.getSerializableExtra("choiseaddr");
                    if(addr!=null){
                        couponId = addr.getCouponId();
                        //显示优惠券的价格
                        payFreeView.setText(addr.getCanSave());
                        String couponMoney = addr.getCanSave();
                        freeMoneyView.setText(couponMoney);
                       // After a coupon is picked, the addresses are requested again together with
                       // the coupon amount.
                       loadReceiveAddressForCoupon(couponMoney);
                    }
                }
                break;
        }
    }
    /**
     * 加载订单结算信息
     */
    private void loadOrderBill()
    {
        // Requests the bill for the current coupon, delivery mode and payment way. It uses the
        // parameter names voucher, delivery and payType, not the names used by submitOrder.
        JGHttpAsyncTask<QueRenOrderBean> task = new OrderInfoTask(this,
                "order/order-bill",
                getBaseContext(),
                true,true,true,
                QueRenOrderBean.class);
        if(couponId!=null){
            task.addParam("voucher", couponId);
        }
        task.addParam("delivery",deliveryMode);
        task.addParam("payType",payWay);
        task.execute();
    }




}
