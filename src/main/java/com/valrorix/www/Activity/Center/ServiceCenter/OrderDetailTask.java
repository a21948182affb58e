/*
 * Fills CenterOrderDetailActivity from an order-detail response. Status, pay type and delivery
 * type codes are turned into display text through OrderDictionary; addresses, contact details and
 * amounts are copied as received. The button layout is hidden unless the status is the string "3",
 * and nothing here shows it again. The goods list is passed to setData only when present.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;
import android.view.View;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.ServiceCenter.ServiceOrderDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import app.data.OrderDictionary;

class OrderDetailTask extends JGHttpAsyncTask<ServiceOrderDetailData>{
    final CenterOrderDetailActivity activity;
    OrderDetailTask(CenterOrderDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }
    @Override
    public void postExecute(ServiceOrderDetailData serviceOrderDetailData) {
        activity.orderSnView.setText(serviceOrderDetailData.getOrderSn());
        activity.statusView.setText(OrderDictionary.getOrderStatus(serviceOrderDetailData.getOrderStatus()));
        // Status is compared as a String, so only exactly "3" keeps the buttons visible.
        if (!serviceOrderDetailData.getOrderStatus().equals("3")) {
            activity.buttonLayout.setVisibility(View.GONE);
        }
        // The pay-type text is logged before it is shown.
        LogUtils.d(OrderDictionary.getPayType(serviceOrderDetailData.getPayType() + ""));
        // Appending "" turns the pay type into a string for the lookup; a null value becomes the
        // text "null".
        activity.payTypeView.setText(OrderDictionary.getPayType(serviceOrderDetailData.getPayType() + ""));
        activity.receiverView.setText(serviceOrderDetailData.getContact());
        activity.phoneView.setText(serviceOrderDetailData.getMobile());
        // Delivery type goes through the same string conversion before lookup.
        activity.deliveryView.setText(OrderDictionary.getDeliver(serviceOrderDetailData.getDeliverType() + ""));
        activity.addressView.setText(serviceOrderDetailData.getAddress());
        // The detail address view shows the same getAddress value as addressView.
        activity.detailAddressView.setText(serviceOrderDetailData.getAddress());
        // Combines the 收货人： label, the contact and the mobile number, separated by a space.
        activity.contactTelView.setText("收货人：" + serviceOrderDetailData.getContact() + " " + serviceOrderDetailData.getMobile());
        activity.totalMoneyView.setText(serviceOrderDetailData.getTotalMoney());
        activity.cutMoneyView.setText(serviceOrderDetailData.getCutMoney());
        activity.couponView.setText(serviceOrderDetailData.getCoupon());
        activity.freightView.setText(serviceOrderDetailData.getYunfei());
        activity.balanceView.setText(serviceOrderDetailData.getBalance());

        // Without a goods list, setData is not called and the activity's goods list stays as it
        // was.
        if (serviceOrderDetailData.getOrderGoodsList() != null) {
            activity.setData(serviceOrderDetailData.getOrderGoodsList());
        }

    }
}
