/*
 * Fills the order detail screen from a loaded order and sets the activity's payStatus, which
 * selects the action for the bottom button. First a status chain sets the button and cancel link.
 * Then a second chain for pay type "9" overrides that choice. Finally the goods list, amounts and
 * contact fields are copied onto the activity and its views, and the loading dialog is closed.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.ServiceCenter.ServiceOrderDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import app.data.OrderDictionary;

/**
 * 订单详情网络加载
 */
class OrderDetailLoadTask extends JGHttpAsyncTask<ServiceOrderDetailData> {
    final CenterMyOrderDetailActivity activity;

    OrderDetailLoadTask(CenterMyOrderDetailActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ServiceOrderDetailData args) {


        activity.orderSnText.setText(args.getOrderSn());
        // The order number is both shown and kept on the activity, so other activity code can use
        // it.
        activity.orderSn = args.getOrderSn();
        activity.statusText.setText(OrderDictionary.getOrderStatus(args.getOrderStatus()));

        // Statuses "0" and "1" both mean pay now, with payStatus 1. getOrderStatus must be
        // non-null because equals is called on it.
        if (args.getOrderStatus().equals("0")) {
            activity.buttonShowText.setText("立即支付");
            activity.payStatus = 1;
        } else if (args.getOrderStatus().equals("1")) {
            activity.buttonShowText.setText("立即支付");
            activity.payStatus = 1;
        } else if (args.getOrderStatus().equals("4")) {
            // 确认收货
            activity.cancelOrderText.setVisibility(View.GONE);
            activity.buttonShowText.setText("确认收货");
            // Status "4" hides the cancel link and sets payStatus 2.
            activity.payStatus = 2;
        } else if (args.getOrderStatus().equals("3")) {
            activity.cancelOrderText.setVisibility(View.GONE);
            activity.buttonShowText.setText("申请退款");
            // Status "3" hides the cancel link and sets payStatus 5.
            activity.payStatus = 5;
        } else {
            // Any other status, "18" included, hides both controls and zeroes the scroll view's
            // margins.
            activity.buttonShowText.setVisibility(View.GONE);
            activity.cancelOrderText.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) activity.scrollView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        // 转账
        if (("" + args.getPayType()).equals("9")) {
            // 隐藏下面的支付选项
            activity.buttonShowText.setVisibility(View.GONE);
            // For pay type "9" the button was just hidden. Only statuses "0", "1", "18", "3" and
            // "4" show it again. This chain runs after the first one, so it replaces that chain's
            // text and payStatus: status "0" goes from payStatus 1 to 3.
            if (args.getOrderStatus().equals("0")) {
                activity.buttonShowText.setVisibility(View.VISIBLE);
                activity.buttonShowText.setText("填写转账信息");
                activity.payStatus = 3;
            }
            else if (args.getOrderStatus().equals("1")) {
                // 显示支付按钮
                activity.buttonShowText.setVisibility(View.VISIBLE);

                activity.buttonShowText.setText("填写转账信息");
                activity.payStatus = 3;
            }
            else if (args.getOrderStatus().equals("18")) {
                activity.buttonShowText.setVisibility(View.VISIBLE);
                activity.buttonShowText.setText("查看转账信息");
                // Status "18" is handled only for transfer payments and gets payStatus 4.
                activity.payStatus = 4;
            }
            else if (args.getOrderStatus().equals("3")) {
                activity.cancelOrderText.setVisibility(View.GONE);
                activity.buttonShowText.setVisibility(View.VISIBLE);
                activity.buttonShowText.setText("申请退款");
                activity.payStatus = 5;
            }
            else if (args.getOrderStatus().equals("4")) {
                // 确认收货
                activity.cancelOrderText.setVisibility(View.GONE);
                activity.buttonShowText.setVisibility(View.VISIBLE);
                activity.buttonShowText.setText("确认收货");
                activity.payStatus = 2;
            }
        }


        // goodsList is assigned even when the response has no list, so it may become null.
        activity.goodsList = args.getOrderGoodsList();

        // The first item's name goes into both goodName and goodDesc. An empty or missing list
        // leaves both as they were.
        if (args.getOrderGoodsList() != null && args.getOrderGoodsList().size() != 0) {
            activity.goodName = args.getOrderGoodsList().get(0).getGoodsName();
            activity.goodDesc = args.getOrderGoodsList().get(0).getGoodsName();
        }

        // Concatenating with "" turns the pay type into a string before the dictionary lookup; a
        // null value becomes "null".
        LogUtils.d(OrderDictionary.getPayType("" + args.getPayType()));
        activity.payTypeText.setText(OrderDictionary.getPayType("" + args.getPayType()));
        activity.receivingUserText.setText(args.getContact());
        activity.phoneText.setText(args.getMobile());
        activity.deliveryText.setText(OrderDictionary.getDeliver("" + args.getDeliverType()));
        activity.addressText.setText(args.getAddress());
        // The same address is shown in two separate views.
        activity.addressNText.setText(args.getAddress());
        // 收货人：联系人 联系电话
        activity.contactText.setText("收货人：" + args.getContact() + " " + args.getMobile());
        activity.totalMoneyText.setText(args.getOrderAmount());
        // total keeps the raw order amount alongside the text shown on screen.
        activity.total = args.getOrderAmount();
        activity.cutMoneyText.setText(args.getCutMoney());
        activity.couponText.setText(args.getCoupon());
        activity.freightText.setText(args.getYunfei());
        activity.balanceText.setText(args.getBalance());
        activity.goodsPriceText.setText(args.getTotalMoney());

        // Unlike the name check above, only null is excluded here, so an empty list is still
        // passed to setData.
        if (null != args.getOrderGoodsList()) {
            activity.setData(args.getOrderGoodsList());
        }
        // This class overrides no error callback, so this cancel runs only on the success path.
        activity.dialog.cancel();
    }
}
