/*
 * Parses the address-list reply for the multi-goods confirm screen and writes the delivery address
 * into that screen's views. The inherited HTTP task hands the raw body to getJson. getJson first
 * reads the body as ShopCartNull to screen out a null or "failure" reply, then reads it again as
 * ReceiveAddress through the activity's own Gson. The task shares state by writing straight into
 * the activity's fields: addressList, selectedAddress, and the address, name and phone views.
 * postExecute is empty, so all the work happens in getJson.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

//获取地址信息的异步任务
class ManyGoodsAddressTask extends JGHttpAsyncTask<ReceiveAddress> {

    /**
     * Screen whose fields and views this task reads and fills; it is set once in the constructor.
     */
    final ShopConfimManyGoodsActivity activity;

    ManyGoodsAddressTask(ShopConfimManyGoodsActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }
    /*以下为实现方法*/
    @Override
    public void postExecute(ReceiveAddress output) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----"+json);
        // This local Gson is used only for the status check; the full parse below goes through the
        // activity's Gson.
        Gson gson = new Gson();
        //为空或失败,执行请求失败代码,否则执行请求成功代码
        if (gson.fromJson(json, ShopCartNull.class) == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())){
            // A null or failed reply returns without touching the screen, so the address text from
            // before stays as it was.
            return;
        }else{
            // 操作成功，此处解析json数据
            ReceiveAddress receiveAddress = activity.gson.fromJson(json,ReceiveAddress.class);

            if ("success".equals(receiveAddress.getIsSuccess())) {
                //获取data对象
                ReceiveAddress.DataBean data =receiveAddress.getData();

                //获取所有的地址
                activity.addressList = data.getReceivingList();
                // The color is captured once, before any change in this call, and reapplied
                // whenever an address is shown, so shown text keeps the color it had on entry.
                int addressColor = activity.sendAddressView.getCurrentTextColor();
                for(ReceiveAddress.DataBean.ReceivingListBean address :activity.addressList){
                    if("1".equals(address.getFixed())){
                        activity.selectedAddress = address;
                    }
                    // This check sits inside the loop, so the views are rewritten on every pass
                    // and the last entry's pass decides what is shown. selectedAddress is not
                    // cleared beforehand, so a value set earlier on the activity also counts. An
                    // empty list skips the loop and leaves the views unchanged.
                    if (activity.selectedAddress != null) {
                        String beginInfo = activity.selectedAddress.getAddress();
                        activity.sendAddressView.setText(beginInfo);
                        activity.sendAddressView.setTextColor(addressColor);
                        activity.receiverNameLayout.setVisibility(View.VISIBLE);
                        activity.receiverNameView.setText(activity.selectedAddress.getName());
                        activity.receiverPhoneView.setText(activity.selectedAddress.getPhone());
                    } else {    //如果息没有默认地址
                        activity.receiverNameLayout.setVisibility(View.GONE);   //隐藏收件人
                        activity.sendAddressView.setText("请输入送货地址");
                        activity.sendAddressView.setTextColor(Color.rgb(0,0,255));
                    }
                }
            }
        }
    }
    
}
