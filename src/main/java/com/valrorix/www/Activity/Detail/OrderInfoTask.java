/*
 * Loads the order summary for the confirm-order screen and writes the receiver, goods pictures and
 * bill lines into the activity's views. getJson screens the body with a ShopCartNull parse, then
 * reads it as QueRenOrderBean through the activity's Gson. Only an isSuccess of "success" updates
 * the screen. The bill total is also kept in the activity's extraText field, so the activity can
 * read it after this reply. Both onError overloads and postExecute add nothing beyond the
 * inherited behavior.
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

//获取订单信息的异步任务
class OrderInfoTask extends JGHttpAsyncTask<QueRenOrderBean> {

    /**
     * Screen whose views this task fills; it is set once in the constructor.
     */
    final ShopConfimAddrOneGoodsActivity activity;

    OrderInfoTask(ShopConfimAddrOneGoodsActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity=activity;
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("???????????订单返回值？???????????订单返回值？???????????订单返回值？-----"+json);
        Gson gson = new Gson();
        //为空或失败,执行请求失败代码,否则执行请求成功代码
        if (gson.fromJson(json, ShopCartNull.class) == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())){
            // Neither the views nor extraText change on a failed reply.
            return;
        }else{
            // 操作成功，此处解析json数据
            LogUtils.i("???????????订单返回值？");
            QueRenOrderBean QueRenOrder = activity.gson.fromJson(json, QueRenOrderBean.class);
            // An isSuccess that is neither "failure" nor "success" passes the first check but
            // still updates nothing.
            if("success".equals(QueRenOrder.getIsSuccess())){
                QueRenOrderBean.DataBean goodsdata = QueRenOrder.getData();
                goodsdata.getUserInfo();
                QueRenOrderBean.DataBean.UserReceivingBean reVing = goodsdata.getUserReceiving(); //userreceiving的bean类
                List<QueRenOrderBean.DataBean.GoodsBean> goodsList = goodsdata.getGoods();//goods的list类
                // The receiver address arrives as one ready-made string, so it is shown without
                // assembling province, city or district.
                String receivedAddress = reVing.getReceiving();
                String phone = reVing.getPhone();
                String name = reVing.getReceivUser();
                activity.sendAddressView.setText(receivedAddress);
                activity.receiverNameView.setText(name);
                activity.receiverPhoneView.setText(phone);
                // One item shows the detail row and hides the thumbnail strip. Two or more items do
                // the reverse.
                if (goodsList.size() == 1) { //如果只有一条商品
                    QueRenOrderBean.DataBean.GoodsBean goods = goodsList.get(0);
                    activity.goodsImage.setImageURI(Uri.parse(goods.getGoodsImg()));
                    activity.goodsNameView.setText(goods.getGoodsName());
                    activity.goodsPriceView.setText("￥" + goods.getPrice());
                    activity.goodsCountView.setText("*" + goods.getGoodsCount());
                    // Hiding the many-goods layout matters when a reply with more items was shown
                    // earlier on the same screen.
                    activity.manyGoodsLayout.setVisibility(View.GONE);
                    activity.onlyOneLayout.setVisibility(View.VISIBLE);
                } else if (goodsList.size() == 2) {  //如果有两条商品的话
                    QueRenOrderBean.DataBean.GoodsBean goods1 = goodsList.get(0);
                    activity.groupPicView1.setImageURI(Uri.parse(goods1.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goods2 = goodsList.get(1);
                    activity.groupPicView2.setImageURI(Uri.parse(goods2.getGoodsImg()));
                    // With two items the third thumbnail is hidden. The three-or-more branch sets
                    // its image but does not reset its visibility.
                    activity.groupPicView3.setVisibility(View.GONE);
                    activity.manyGoodsLayout.setVisibility(View.VISIBLE);
                    activity.onlyOneLayout.setVisibility(View.GONE);
                }else if (goodsList.size() >= 3) {    //如果有三条商品
                    // Every size of 3 or more reaches this branch and reads entries 0 to 2.
                    QueRenOrderBean.DataBean.GoodsBean goods1 = goodsList.get(0);
                    activity.groupPicView1.setImageURI(Uri.parse(goods1.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goods2 = goodsList.get(1);
                    activity.groupPicView2.setImageURI(Uri.parse(goods2.getGoodsImg()));
                    QueRenOrderBean.DataBean.GoodsBean goods3 = goodsList.get(2);
                    activity.groupPicView3.setImageURI(Uri.parse(goods3.getGoodsImg()));
                    activity.manyGoodsLayout.setVisibility(View.VISIBLE);
                    activity.onlyOneLayout.setVisibility(View.GONE);
                }

                    // The bill is read and shown after the goods for every successful reply,
                    // including one with an empty goods list, which matches none of the size
                    // branches.
                    QueRenOrderBean.DataBean.BillBean totalbill =goodsdata.getBill();
                    // The total is stored on the activity before it is displayed, so the stored
                    // value and the shown value always match.
                    activity.extraText = totalbill.getTotal();
                    String vouche = totalbill.getVoucher();//优惠券
                    String man = totalbill.getManjian();//满减
                    String deliver = totalbill.getYunfei();//运费
                    String balance = totalbill.getBlance();//余额
                    activity.freeMoneyView.setText(vouche);
                    // Only the total and the full-minus amount get the currency sign; voucher,
                    // freight and balance are shown exactly as received.
                    activity.totalPriceView.setText("￥"+ activity.extraText);
                    activity.fullMinusView.setText("￥"+man);
                    activity.transactionMoneyView.setText(deliver);
                    activity.payLeftMoneyView.setText(balance);

            }
        }
    }
    // 请求异常
    @Override
    public void onError(ErrorRequest error) {
        // Only forwards to the inherited handler, so a request error leaves every view as it was.
        super.onError(error);
    }
    // 请求异常
    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
    @Override
    public void postExecute(QueRenOrderBean output) {
    }
}
