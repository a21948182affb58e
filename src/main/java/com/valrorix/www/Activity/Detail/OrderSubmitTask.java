/*
 * Submits an order and, on success, opens DetailConfirmOrderActivity with the new order's ids and
 * the screen's chosen coupon, delivery mode and payment way. getJson checks the reply twice. First
 * a ShopCartNull parse catches null or "failure" replies and shows the server message or a
 * fallback in a toast. Then a ConFimorderBean parse must report "success" and carry isCommit "T"
 * plus a non-null orderId and orderSn. Delivery mode and pay way are read from static fields of
 * ShopConfimAddrOneGoodsActivity, so they must be set there before this reply arrives.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ConFimorderBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

//商品订单提交的异步任务
class OrderSubmitTask extends JGHttpAsyncTask<ConFimorderBean> {

    final ShopConfimAddrOneGoodsActivity activity;
    OrderSubmitTask(ShopConfimAddrOneGoodsActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity=activity;
    }

    @Override
    public void getJson(String json) {
    	LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----"+json);
        Gson gson = new Gson();
        //为空或失败,执行请求失败代码,否则执行请求成功代码
        if (gson.fromJson(json, ShopCartNull.class) == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())){
            // 操作失败,提示用户请求失败的原因
            ShopCartNull failure = gson.fromJson(json, ShopCartNull.class);
            // A null parse shows the fixed retry text; otherwise the server's own message is
            // shown.
            String getMessage = failure == null ? "订单提交失败，请稍后再试" : failure.getMessage();
            Toast.makeText(activity.getBaseContext(),getMessage,Toast.LENGTH_SHORT).show();
            return;
        }else{
            // 操作成功，此处解析json数据
            LogUtils.i("???????????订单返回值？");
            ConFimorderBean fimorderBean = activity.gson.fromJson(json, ConFimorderBean.class);
            // A reply whose status is neither "failure" nor "success" shows no toast and opens
            // nothing.
            if("success".equals(fimorderBean.getIsSuccess())){
                ConFimorderBean.DataBean goodsdata = fimorderBean.getData();
                String is =  goodsdata.getIsCommit();
                String orderid = goodsdata.getOrderId();
                String orderSn = goodsdata.getOrderSn();
                // All three conditions are required. A successful reply missing either id, or with
                // isCommit other than "T", falls to the failure toast.
                if("T".equals(is)&&orderid!=null&&orderSn!=null){
                    Toast.makeText(activity.getBaseContext(),"订单提交成功",Toast.LENGTH_SHORT).show();
                    Intent confimIntent = new Intent(activity.getBaseContext(),DetailConfirmOrderActivity.class);
                    // Each of delivery mode and pay way is sent twice, under two different keys,
                    // so the next screen can read either key.
                    confimIntent.putExtra("voucher",activity.couponId);
                    confimIntent.putExtra("delivery",ShopConfimAddrOneGoodsActivity.deliveryMode);
                    confimIntent.putExtra("payType",ShopConfimAddrOneGoodsActivity.payWay);
                    confimIntent.putExtra("orderID",orderid);
                    confimIntent.putExtra("orderSn",orderSn);
                    confimIntent.putExtra("choicepayway",ShopConfimAddrOneGoodsActivity.payWay);
                    confimIntent.putExtra("choicereceive",ShopConfimAddrOneGoodsActivity.deliveryMode);
                    // The next screen is started without finishing this one, so going back returns
                    // to the confirm screen.
                    activity.startActivity(confimIntent);
                }else {
                    Toast.makeText(activity.getBaseContext(),"订单提交失败，请稍后再试",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    // 请求异常
    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
    }

    // 请求异常
    @Override
    public void onError(Exception e) {
        super.onError(e);
    }

    @Override
    public void postExecute(ConFimorderBean output) {
    }

}
