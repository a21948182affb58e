/*
 * Runs the order confirmation screen: it shows the goods and bill, lets the user pick delivery,
 * payment, address, coupon, balance use and, in help-order mode, the person being ordered for,
 * then submits the order. Most of these choices update fields on the activity and call
 * loadOrderBill again, so the server-side bill always reflects the latest state. Address, coupon
 * and helped-person pickers are child activities whose results come back through onActivityResult
 * under request codes 100, 101 and 102. Submitting goes straight to submitOrder, or first through
 * a password dialog when balance payment is on and the balance amount is not "0.00".
 */
package com.valrorix.www.Activity.Detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ConFimorderBean;
import com.valrorix.www.Entity.Shop.CouPonBean;
import com.valrorix.www.Entity.Shop.QueRenOrderBean;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.IdProveDialog;
import com.valrorix.www.Widget.PayPassDialog;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every selectable row and option, so all user actions funnel
 * into onClick and are told apart by view id.
 */
public class DetailConfimOrderActivity extends ActivityBase implements View.OnClickListener{
    private LinearLayout chooseAddressLayout;
    private TextView haveGoodsText;
    private RelativeLayout couponLayout;
    private TextView sendHomeText;
    private TextView selfPickupText;
    private TextView payOnlineText;
    private TextView payGoodsHomeText;
    private TextView freeShippingText;
    private TextView payToBankText;
    private TextView payWithBalanceText;
    private TextView helpMoreText;
    private TextView confirmPayText;

    private LinearLayout receiverNameLayout;
    LinearLayout manyGoodsLayout;
    LinearLayout balancePayLayout;
    LinearLayout onlyOneLayout;
    private LinearLayout helpOrderLayout;
    TextView receiverNameText;
    TextView sendAddressText;
    TextView receiverPhoneText;

    TextView goodsNameText;
    TextView goodsCountText;
    TextView unitPriceText;

    TextView helpNameText;
    TextView helpNumberText;
    TextView homeAddressText;
    TextView groupCountText;
    private TextView goodsNumText;
    TextView balanceMoneyText;
    TextView goodsPriceText;
    TextView fullMinusText;
    TextView freeMoneyText;
    TextView transitMoneyText;
    TextView payLeftMoneyText;
    TextView mustPayText;
    private TextView goodsStandardText;


    private String emptyText = "";

    /**
     * Payment code sent as payWay/payType: "7" online, "5" cash on delivery, "9" offline bank
     * transfer. Being static, the last choice survives into later instances of this screen within
     * the same process.
     */
    static String payWay = "7";//默认在线支付
    /**
     * Delivery code sent as modeWay/delivery: "1" home delivery, "2" the alternative option.
     * Static, like payWay, so a previous choice is kept.
     */
    static String deliveryWay = "1";//默认是配送到家

    SimpleDraweeView goodsImage;
    SimpleDraweeView groupPic1;
    SimpleDraweeView groupPic2;
    SimpleDraweeView groupPic3;

    List<ShopCartBean.DataBean.GoodsListBean> goodsList = null;
    private List<ReceiveAddress.DataBean.ReceivingListBean> receiveAddressList = null;

    Gson gson;
    Dialog loadingDialog;
    boolean pendingFlag = false;
    /**
     * Passed to the password dialog in showPayPasswordDialog(false), which is how that dialog
     * reports back to this activity.
     */
    public Handler handler = new ConfirmOrderHandler(this);
    String addressId = null;
    /**
     * useBalance is flipped by the balance row and gates both the isBalance bill parameter and the
     * blance submit parameter; isHelpOrder is fixed for the life of the screen once read in
     * onCreate.
     */
    boolean submittingFlag=false,useBalance,isHelpOrder;
    private boolean loadingFlag;
    private ReceiveAddress.DataBean.ReceivingListBean selectedAddress;
    private String couponId;
    String balanceAmount,reservedText;
    String tempValue,tempName;
    String helpPersonId;
    String countyId;
    String orderBill;
    String orderCfId;
    String balanceValue;
    String payPasswordState;
    /**
     * Read when the goods rows are tapped; the single-goods row forwards it even when null, while
     * the many-goods row only opens the list when it is non-empty.
     */
    List<QueRenOrderBean.DataBean.GoodsBean> goodsBeanList;
    QueRenOrderBean.DataBean.GoodsBean goodsBean;
    /**
     * Reads help-order mode, the optional cfId and the goods list, and starts the first bill
     * request before the views are bound, showing a loading dialog meanwhile.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_shop_confim_goods_onlyone);
        // Clears the shared order entry marker each time this screen is created.
        UserSession.orderEntry = "";
        setNavTitleText("提交订单");
        setNavBackButton();
        useBalance = false;//默认是不使用余额支付,是根据状态而变的
        loadingFlag=true;
        loadingDialog= DialogProgress.creatRequestDialog(this, "正在加载。。。");
        loadingDialog.show();

        // Must be read before findViewById, which shows or hides the help-order block based on it.
        isHelpOrder= PrefsHelper.getMark(this,"isHelpOrder");
        orderCfId=new String();
        couponId=new String();
        addressId=new String();
        gson = new Gson();
        Intent i = getIntent();
        // Overwrites the placeholder string; when the intent has no cfId this becomes null, which
        // makes initView choose the layout from the goods list and keeps cfId out of both
        // requests.
        orderCfId = i.getStringExtra("cfId");
        loadOrderBill();
        receiveAddressList = new ArrayList<>();
        // Only consulted by initView to decide between the single-goods and many-goods layouts.
        goodsList = (List<ShopCartBean.DataBean.GoodsListBean>) i.getSerializableExtra("goodslist");
        LogUtils.i(">?>?>?>?>?>?>?>?>?>?+有数据吗？"+orderCfId);
        findViewById();
        initView();
    }
    /**
     * Binds every view, highlights the delivery and payment options matching the static codes, and
     * registers this activity as the click listener.
     */
    @Override
    protected void findViewById() {
        balanceMoneyText = (TextView)findViewById(R.id.dTVbalancemoney);
        balancePayLayout = (LinearLayout)findViewById(R.id.dLLbalancepay);
        helpMoreText = (TextView) findViewById(R.id.dTVhelpmore);
        payToBankText = (TextView) findViewById(R.id.soTVpaytobank);
        sendAddressText = (TextView) findViewById(R.id.shTVsendaddress);
        receiverNameText = (TextView) findViewById(R.id.shTVrecivename);
        receiverPhoneText = (TextView) findViewById(R.id.shTVrecievephone);
        chooseAddressLayout = (LinearLayout) findViewById(R.id.dLLchoicereceiveaddr);
        haveGoodsText = (TextView) findViewById(R.id.soTVhavegoods);//获取商品的文章
        goodsImage = (SimpleDraweeView) findViewById(R.id.soIVgoods);//多个商品订单的商品图片
        groupPic1 = (SimpleDraweeView) findViewById(R.id.soIVgrouppic1);//组合购买的图片1
        groupPic2 = (SimpleDraweeView) findViewById(R.id.soIVgrouppic2);//组合购买的图片2
        groupPic3 = (SimpleDraweeView) findViewById(R.id.soIVgrouppic3);//组合购买的图片3
        couponLayout = (RelativeLayout) findViewById(R.id.dRVchoicecoupon);//选择优惠券

        helpNameText = (TextView) findViewById(R.id.dTVhelpname);//帮人下单的名字
        groupCountText = (TextView) findViewById(R.id.soTVgroupcount);//组合购买的数量
        goodsNumText = (TextView) findViewById(R.id.soTVgoodsnum);//多个商品购买的数量
        unitPriceText = (TextView) findViewById(R.id.soTVgoodprice);//单个商品的价格
        goodsStandardText = (TextView) findViewById(R.id.soTVgoodstadard);
        goodsCountText = (TextView) findViewById(R.id.soTVgoodcount);//单个商品购买的数量
        helpNumberText = (TextView) findViewById(R.id.dTVhelpnumber);//帮人下单的电话
        manyGoodsLayout = (LinearLayout) findViewById(R.id.dLLmanygoods);//多个商品购买时布局
        onlyOneLayout = (LinearLayout) findViewById(R.id.dLLonlyone);//单个商品购买时布局
        helpOrderLayout = (LinearLayout) findViewById(R.id.dLLhelptoorder);//帮人下单时布局
        goodsNameText = (TextView) findViewById(R.id.soTVgoodsname);//获取到商品名称文本
        sendHomeText = (TextView) findViewById(R.id.soTVsendhome);//配送到家
        selfPickupText = (TextView) findViewById(R.id.soTVtransationself);//邮寄到家
        payOnlineText = (TextView) findViewById(R.id.soTVpayonline);//在线支付
        payGoodsHomeText = (TextView) findViewById(R.id.soTVpaygoodshome);//货到付款
        freeShippingText = (TextView) findViewById(R.id.soTVpaygoodsfree);//免费送货到家
        homeAddressText = (TextView) findViewById(R.id.dTVhomeaddress);//帮助者的住址
        goodsPriceText = (TextView) findViewById(R.id.shTVgoodsprice);//商品的总价格
        fullMinusText = (TextView) findViewById(R.id.soTVfullminus);//商品的总价减多少
        freeMoneyText = (TextView) findViewById(R.id.soTVfreemoney);//免运费多少
        transitMoneyText = (TextView) findViewById(R.id.soTVtransationmoney);//运费多少
        payLeftMoneyText = (TextView) findViewById(R.id.soTVpayleftmoney);//货到付款还多少
        mustPayText = (TextView) findViewById(R.id.soTVmustbepay);//原必须支付的多少
        confirmPayText = (TextView) findViewById(R.id.soTVconfimpay);//确认支付
        receiverNameLayout = (LinearLayout) findViewById(R.id.dLLreceivename);
        payWithBalanceText = (TextView) findViewById(R.id.dTVpaywithbalance);
        //需要根据不同的条件判定是不是代下单
        if(isHelpOrder){
            // Help-order block appears only in help-order mode; it holds the helped person's name,
            // number and address filled in by request 102.
            helpOrderLayout.setVisibility(View.VISIBLE);
        }else{
            helpOrderLayout.setVisibility(View.GONE);
        }
        //设置下详细信息
        if("1"==deliveryWay){
            // Only the delivery codes "1" and "2" and payment codes "7", "5" and "9" get a
            // highlighted option; any other value leaves all of that group unselected.
            sendHomeText.setSelected(true);
        }else if("2"==deliveryWay){
            selfPickupText.setSelected(true);
        }
        if("7"==payWay){
            payOnlineText.setSelected(true);
        }else if("5"==payWay){
            payGoodsHomeText.setSelected(true);
        }else if("9"==payWay){
            payToBankText.setSelected(true);//线下付款
        }
        chooseAddressLayout.setOnClickListener(this);//绑定监听
        confirmPayText.setOnClickListener(this);//支付
        couponLayout.setOnClickListener(this);//选择优惠券事件
        sendHomeText.setOnClickListener(this);
        payToBankText.setOnClickListener(this);
        selfPickupText.setOnClickListener(this);
        payOnlineText.setOnClickListener(this);//在线付款
        payGoodsHomeText.setOnClickListener(this);
        payWithBalanceText.setOnClickListener(this);//余额支付
        manyGoodsLayout.setOnClickListener(this);
        onlyOneLayout.setOnClickListener(this);
        helpMoreText.setOnClickListener(this);
        // Balance row starts unselected because onCreate sets useBalance to false.
        payWithBalanceText.setSelected(useBalance);
    }
//别的界面跳转回来
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the bill when returning in help-order mode after a helped person was picked into
        // UserSession, so the bill is computed for that user.
        if(isHelpOrder && UserSession.isPicked && !"".equals(UserSession.userId)){
            LogUtils.i(">?>?>?>?>?>?>?>?>?>?+有数据吗？11111111111111111111"+String.valueOf(goodsList));
            // Clearing the address makes loadOrderBill omit addressId, since the previous address
            // belonged to the other user.
            addressId=null;
            loadOrderBill();
            // Resetting the flag makes this reload happen once per pick rather than on every
            // resume.
            UserSession.isPicked = false;//避免了入口被多次访问

        }

    }
    /**
     * With no cfId the layout is chosen by goods count: exactly 1 shows the single-goods row,
     * while 0 or 2 and more show the many-goods row; with a cfId both rows keep their layout
     * defaults.
     */
    @Override
    protected void initView(){
        if(orderCfId == null){
            if(goodsList.size()==1){
                manyGoodsLayout.setVisibility(View.GONE);
                onlyOneLayout.setVisibility(View.VISIBLE);
            }else{
                onlyOneLayout.setVisibility(View.GONE);
                manyGoodsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request codes 100 (address), 101 (coupon) and 102 (helped person) must match the cases in
     * onActivityResult.
     */
    @Override
    public void onClick(View v){
        Intent i;
        switch(v.getId()){
            //选择收货地址
            case R.id.dLLchoicereceiveaddr:
                i = new Intent();
                i.setClass(getBaseContext(), ChoiceReceiveAddressActivity.class);//收货地址列表界面
                //这里需要把接受列表数据传递过去
                if(receiveAddressList!=null){
                    // Passes the known address list on to the picker; the list starts empty in
                    // onCreate and is not refilled here.
                    i.putExtra("receiveaddr",(Serializable) receiveAddressList);//传递收货地址列表
                }
                startActivityForResult(i, 100);//收货地址请求码
                break;
            //进入选择优惠券界面事件
            case R.id.dRVchoicecoupon:
                i = new Intent();
                i.setClass(getBaseContext(), ChoiceCouponActivity.class);
                // The coupon picker receives the county id, which is sent even when it is null.
                i.putExtra("countyId", countyId);
                //返回的Activity值
                startActivityForResult(i, 101);//优惠券请求码
                break;
            //进行支付事件----->先是根据状态来判断，若是没有使用余额就直接提交订单，若是使用余额支付的话就弹出密码框
            case R.id.soTVconfimpay:
                //如果使用过余额支付，提交订单,未使用过余额话提交订单
                if(useBalance && !"0.00".equals(balanceAmount)){
                    //如果使用余额进行支付，根据状态来进行设置
                    if("1".equals(payPasswordState)){
                        //设置密码支付
                        Toast.makeText(this,"已设置过余额支付密码",Toast.LENGTH_SHORT).show();
                        // Reached only when balance is on and balanceAmount is anything other than
                        // "0.00" (a null amount also qualifies); password state "1" opens password
                        // entry, which reports through the handler instead of submitting here.
                        showPayPasswordDialog(false);
                    }else{
                        Toast.makeText(this,"未设置过余额支付密码",Toast.LENGTH_SHORT).show();
                        // Any state other than "1", including null, sends the user to set a
                        // password first; without balance the order is submitted directly below.
                        showSetPayPasswordDialog();
                    }
                }else{
                    //如果不是用余额支付，直接提交订单
                    submitOrder();
                }
                break;
            //配送到家
            case R.id.soTVsendhome:
               //先在外面定义切换支付方式变量
                deliveryWay = "1";
                //切换样式
                sendHomeText.setSelected(true);
                selfPickupText.setSelected(false);
                //提交的参数发生了变化，再次执行查询
                loadOrderBill();
                break;
            //邮寄到家
            case R.id.soTVtransationself:
                // Delivery changes reload the bill because the delivery code is a bill parameter;
                // both delivery options reload the same way.
                deliveryWay = "2";
                sendHomeText.setSelected(false);
                selfPickupText.setSelected(true);
                loadOrderBill();
                break;
            //在线付款
            case R.id.soTVpayonline:
                // Payment choices only update the code and highlight without reloading; the new
                // payType is sent with the next bill request or submit.
                payWay = "7";
                payOnlineText.setSelected(true);
                payGoodsHomeText.setSelected(false);
                payToBankText.setSelected(false);
                break;
            //线下付款
            case R.id.soTVpaytobank:
                payWay = "9";
                payToBankText.setSelected(true);
                payOnlineText.setSelected(false);
                payGoodsHomeText.setSelected(false);
                break;
            //货到付款
            case R.id.soTVpaygoodshome:
                payWay = "5";
                payOnlineText.setSelected(false);
                payGoodsHomeText.setSelected(true);
                payToBankText.setSelected(false);
                break;
            //选择帮助谁下单
            case R.id.dTVhelpmore:
                i = new Intent(getBaseContext(), ChoiceOrderPeople.class);
                // Request 102 opens the people picker with peoNum 0 and type 2, the help-order
                // mode noted beside it.
                i.putExtra("peoNum",0);
                i.putExtra("type", 2);//是帮助订单
                startActivityForResult(i,102);
                break;
            //当是一件商品的时候跳转事件
            case R.id.dLLonlyone:
                // This row forwards goodsBeanList without the empty check used for the many-goods
                // row.
                i = new Intent(getBaseContext(),DetailGoodsListOkActivity.class);
                i.putExtra("goolistbean", (Serializable) goodsBeanList);
                startActivity(i);
                break;
            //当不只是一件商品的时候跳转事件
            case R.id.dLLmanygoods:
                if(goodsBeanList != null && goodsBeanList.size() != 0){
                    i = new Intent(getBaseContext(),DetailGoodsListOkActivity.class);
                    i.putExtra("goolistbean", (Serializable) goodsBeanList);
                    startActivity(i);
                }
                break;
            //余额支付
            case R.id.dTVpaywithbalance:

                // Toggling balance: turning it on with password state "0" shows the setup dialog
                // and skips the reload; every other case reloads so the isBalance flag reaches the
                // server.
                useBalance = !useBalance;

                payWithBalanceText.setSelected(useBalance);

                if(useBalance){
                    //如果使用余额，查看是否设置过支付密码
                    if("0".equals(payPasswordState)){
                        Toast.makeText(this,"未设置过余额支付密码",Toast.LENGTH_SHORT).show();
                        showSetPayPasswordDialog();
                    }else{
                        loadOrderBill();
                    }
                }else{
                    //如果不使用余额，继续下一步流程
                    loadOrderBill();
                }
                break;
        }

    }
    //显示设置支付密码的对话框
    private void showSetPayPasswordDialog(){
        //如果是第一次使用
        IdProveDialog.IdProveDialogBuilder b1 = new IdProveDialog.IdProveDialogBuilder(this);
        // Close and confirm actions are supplied as listener objects built around this activity.
        b1.setCloseButton(new DismissDialogListener(this));

        b1.setPositiveButton(new ConfirmDialogListener(this));

        Dialog d1 = b1.create();

        d1.show();
    }

    /**
     * firstTime true shows a "set payment password" title with a close-style positive action;
     * false wires the positive action to the activity handler for password entry.
     */
    final void showPayPasswordDialog(Boolean firstTime){

        PayPassDialog.PayPassDialogBuilder b1 = new PayPassDialog.PayPassDialogBuilder(this);
        if(firstTime){
            b1.setPopTitle("支付密码设置");
            b1.setPositiveButton(new CloseDialogListener(this));
        }else{
            b1.setPositiveButton(this.handler, new NoOpDialogListener(this));
        }

        b1.setCloseButton(new DismissAlertListener(this));

        Dialog d1 = b1.create();

        d1.show();
    }

    //提交订单方法
    final void submitOrder(){
        // An order cannot be sent without an address; the user gets a toast and nothing is
        // requested.
        if(ParamsCheck.isNull(addressId)){
            NoticeUtils.mustToast(this,"请添加收货地址!");
        }else{
            //重新提交订单
            JGHttpAsyncTask<ConFimorderBean> task = new SubmitOrderTask(this,
                    "v1/order/add-order",
                    getBaseContext(), true, true, true, ConFimorderBean.class);
            // Submit uses parameter names that differ from the bill request (modeWay versus
            // delivery, couponsId versus voucher), so changes must be kept in step across both
            // methods.
            task.addParam("modeWay",deliveryWay);//快递还是什么方式
            task.addParam("payWay",payWay);//在线支付还是什么支付
            // The order source is always sent as "3".
            task.addParam("fromType","3");//订单来源类型
            if(couponId != null){
                task.addParam("couponsId",couponId);//优惠券
            }
            if(orderCfId != null){
                task.addParam("cfId",orderCfId);
            }
            // Uses the same balance condition as the confirm button, so the balance value is sent
            // exactly when the password dialog path was taken.
            if(useBalance && !"0.00".equals(balanceAmount)){
                task.addParam("blance",balanceValue);//余额
            }
            // In help-order mode the helped user's id from UserSession is sent as helpPersonId; an
            // empty id leaves it out.
            if(isHelpOrder && !"".equals(UserSession.userId)){
                task.addParam("helpPersonId", UserSession.userId);
            }
            task.addParam("addressId",addressId);
            task.execute();
        }
    }

    //回调监听事件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode){
            //收货地址的列表传递过来的数据
            case 100:
                LogUtils.i("????????????收货地址带回来了？");
                // A cancelled or empty result leaves address, coupon and bill untouched.
                if (resultCode == RESULT_OK && data != null) {
                    //取出选择的收货地址
                    ReceiveAddress.DataBean.ReceivingListBean receiveAddressBeen = (ReceiveAddress.DataBean.ReceivingListBean)data.getSerializableExtra("choiseaddr");
                    //去的时候需要把优惠券的显示又变回原样
                    couponId = null;
                    // Any returned address result drops the chosen coupon and resets the label, so
                    // the following reload is made without a voucher.
                    freeShippingText.setText("请选择优惠券");
                    if (receiveAddressBeen != null) {
                        LogUtils.i("????????????收货地址带回来了？");
                        String delieverAddress  = receiveAddressBeen.getAddress();
                        receiverPhoneText.setVisibility(View.VISIBLE);
                        sendAddressText.setVisibility(View.VISIBLE);
                        receiverNameText.setVisibility(View.VISIBLE);
                        receiverNameLayout.setVisibility(View.VISIBLE);
                        sendAddressText.setTextColor(Color.rgb(102, 102, 102));
                        String address1 = receiveAddressBeen.getProvinceName();
                        String address2 = receiveAddressBeen.getCityName();
                        String address3 = receiveAddressBeen.getDistrictName();
                        // The province, city, district and street parts are joined without
                        // separators, for example "A" + "B" + "C" + "12 Road" gives "ABC12 Road".
                        sendAddressText.setText(address1 + address2 + address3 + delieverAddress);
                        receiverNameText.setText(receiveAddressBeen.getName());
                        receiverPhoneText.setText(receiveAddressBeen.getPhone());
                        // This id is what submitOrder checks and what the bill request sends as
                        // addressId.
                        addressId=receiveAddressBeen.getReceivingId();//返回的收货地址ID赋值给了最外面的地址ID值
                    }
                    //返回成功后再次执行查询订单接口
                    LogUtils.i(">?>?>?>?>?>?>?>?>?>?+有数据吗？22222222222222222222"+String.valueOf(goodsList));
                    // Reloads even when no address object came back, in which case the bill is
                    // requested without the dropped coupon.
                    loadOrderBill();
                }
                break;
            //获取选择哪个优惠券信息
            case 101:
                if (resultCode == RESULT_OK && data != null) {
                    // Reads the coupon from the same extra key, "choiseaddr", used by the address
                    // picker.
                    CouPonBean.DataBean.VoucherListBean couPonBean = (CouPonBean.DataBean.VoucherListBean)data.getSerializableExtra("choiseaddr");
                    if (couPonBean != null) {
                        couponId = couPonBean.getCouponId();
                        // The saving text is replaced two lines later, so the label finally shows
                        // the price with a ￥ prefix, for example price "5" gives "￥5".
                        freeShippingText.setText(couPonBean.getCanSave());
                        freeMoneyText.setText("￥"+couPonBean.getPrice());
                        freeShippingText.setText("￥"+couPonBean.getPrice());
                     }
                    // The new couponId goes out as voucher in the bill request.
                    loadOrderBill();
                }
                break;
            case 102:
                if (resultCode == RESULT_OK && data != null) {
                    // Choosing another helped person also drops the coupon before reloading.
                    couponId = null;
                    String userName = data.getStringExtra("userName");
                    String userAccount = data.getStringExtra("userAccount");
                    String addressInfo = data.getStringExtra("addressInfomation");
                    // The helped person's labels change only when all three extras are present,
                    // but the bill is reloaded regardless.
                    if (userName != null && userAccount != null && addressInfo != null) {
                        helpNameText.setText(userName);
                        helpNumberText.setText(userAccount);
                        homeAddressText.setText(addressInfo);
                    }
                    loadOrderBill();
                }
                break;
        }
    }
    //数字转换用的
    public static int convertStringToInt(String num) {
        // Returns 0 for null, blank or unparseable input: "12" gives 12, " 12" passes the blank
        // check but fails parsing and gives 0, and "3000000000" overflows int and gives 0.
        int to = 0;
        //判空条件
        if (num != null && !num.trim().equals("")) {
            try {
                to = Integer.valueOf(num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return to;
    }
    //加载订单结算数据
    private void loadOrderBill(){
        // Each call starts a new request built from the current fields; nothing here cancels an
        // earlier one, so several calls in quick succession each send their own request.
        JGHttpAsyncTask<QueRenOrderBean> task = new LoadConfirmOrderTask(this,
                "v1/order/order-bill",
                getBaseContext(), true, true, true, QueRenOrderBean.class);
        // Null coupon or address ids are left out entirely rather than sent empty.
        if(couponId != null){
            task.addParam("voucher",couponId);//优惠券
        }
        task.addParam("delivery",deliveryWay);//配送方式
        task.addParam("payType",payWay);//支付方式
        if(addressId != null){
            task.addParam("addressId",addressId);
        }
        //帮人下单时传递被帮助用户的Id
        if(isHelpOrder && !"".equals(UserSession.userId)){
            // In help-order mode the bill is computed for the helped user's id rather than the
            // signed-in user.
            task.addParam("userId", UserSession.userId);
        }

        if(orderCfId != null) {
            task.addParam("cfId", orderCfId);//传递confimOrder
        }
        // Balance is requested only when it is switched on and the last known amount is not
        // "0.00", for example an amount of "0.00" keeps isBalance off even with the toggle on.
        if(useBalance && !"0.00".equals(balanceAmount)){
            task.addParam("isBalance","1");
        }
        task.execute();
    }

}
