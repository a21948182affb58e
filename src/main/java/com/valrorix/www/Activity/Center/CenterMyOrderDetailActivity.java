/*
 * Shows one service order. onCreate reads the order id from the ORDERID intent extra, binds the
 * layout's text views, goods list and pull-to-refresh scroll view, then initView opens a progress
 * dialog and requests order/order-details with that id. setData fills the goods list and closes
 * the dialog. The action button branches on payStatus to payment, receipt confirmation, bank
 * transfer or a refund request. The cancel text opens a confirmation dialog. cancelHttp, sureOrder
 * and applyRefund each post to order/change-order with orderId, orderSn and a status code of 1, 2
 * or 14. Because onRestart calls initView again, the details reload each time the screen comes
 * back to the front.
 */
package com.valrorix.www.Activity.Center;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogToast;
import com.prinetec.www.codes.utils.tools.other.DensityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorix.www.Activity.Detail.ChoicePayWayActivity;
import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Entity.Center.ServiceCenter.ServiceOrderDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import adapters.ServiceOrderGoodsAdapter;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class CenterMyOrderDetailActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {

    /**
     * Set from the ORDERID extra in onCreate before initView runs, because the first getData sends
     * it as the orderId parameter. Every later request here sends it too.
     */
    private String orderId;
    private JGLoadListView goodsListView;
    private ServiceOrderGoodsAdapter goodsAdapter;
    TextView statusText;
    TextView receivingUserText;
    TextView phoneText;
    TextView deliveryText;
    TextView contactText;
    TextView orderSnText;
    TextView addressText;
    TextView addressNText;
    TextView cutMoneyText;
    TextView totalMoneyText;
    TextView couponText;
    TextView balanceText;
    TextView freightText;
    TextView goodsPriceText;
    TextView buttonShowText;
    TextView cancelOrderText;

    TextView payTypeText;
    PullToRefreshScrollView scrollView;

    /**
     * Goods of the loaded order. The four strings below are passed unchanged as extras to the
     * payment screen, and orderSn is also sent with every change-order request.
     */
    List<ServiceOrderDetailData.orderGoodsList> goodsList;
    String total;
    String orderSn;
    String goodName;
    String goodDesc;

    /**
     * Chooses the branch the action button takes in onClick. Each of the values 1 to 5 has a case.
     * With 0, the starting value, or any other number, the button does nothing.
     */
    int payStatus = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be added before findViewById, because every view looked up there comes
        // from it.
        this.addViewFillInRoot(R.layout.activity_c_myorderdetail);
        this.setNavTitleText("订单详情");
        this.setNavBackButton();
        orderId = getIntent().getStringExtra("ORDERID");
        this.findViewById();
        this.initView();
    }

    @Override
    protected void findViewById() {
        orderSnText = (TextView) this.findViewById(R.id.orderSn);
        statusText = (TextView) this.findViewById(R.id.status);
        receivingUserText = (TextView) this.findViewById(R.id.recevingUser);
        phoneText = (TextView) this.findViewById(R.id.phone);
        deliveryText = (TextView) this.findViewById(R.id.delivery);
        addressText = (TextView) this.findViewById(R.id.address);
        addressNText = (TextView) this.findViewById(R.id.addressn);
        contactText = (TextView) this.findViewById(R.id.conAndTel);
        cutMoneyText = (TextView) this.findViewById(R.id.cutMoney);
        totalMoneyText = (TextView) this.findViewById(R.id.totalMoney);
        couponText = (TextView) this.findViewById(R.id.coupon);
        balanceText = (TextView) this.findViewById(R.id.balance);
        freightText = (TextView) this.findViewById(R.id.freight);
        goodsListView = (JGLoadListView) this.findViewById(R.id.cJGLVgoodsList);
        // Registers this activity for load-more callbacks. onLoad is empty here, so scrolling to
        // the end of the goods list loads nothing more.
        goodsListView.setInterface(this);
        goodsListView.setOnItemClickListener(new OrderGoodsItemClickListener(this));
        buttonShowText = (TextView) this.findViewById(R.id.buttonshow);
        buttonShowText.setOnClickListener(this);
        cancelOrderText = (TextView) this.findViewById(R.id.cTVcancelOrder);
        cancelOrderText.setOnClickListener(this);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.sv);
        // Swaps in the app's own pull-down header before the refresh listener is bound.
        scrollView.setHeaderLayout(new com.valrorix.www.Widget.RefreshHeaderLayout(this));
        bindRefresh();
        payTypeText = (TextView) findViewById(R.id.payType);
        goodsPriceText = (TextView) findViewById(R.id.goodsPrice);
    }

    private void bindRefresh() {
        scrollView.setOnRefreshListener(new OrderDetailRefreshListener(this));
    }

    /**
     * Pull-to-refresh worker. It waits one second, reloads the order on a pull-down, and then
     * hides the refresh indicator.
     */
    class OrderDetailRefreshTask extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... params) {
            // 模拟刷新数据网络耗时操作

            try {
                // The pause keeps the refresh header visible for a moment. An interrupt is
                // swallowed, so the reload still follows.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            // Only the "PullDown" argument triggers a reload. Any other argument just ends the
            // refresh.
            if (params[0].equals("PullDown")) {
                CenterMyOrderDetailActivity.this.getData();
            }
            // The result is always null, and onRefreshDone never reads it.
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            onRefreshDone(result);
            super.onPostExecute(result);
        }

        protected void onRefreshDone(String[] productNames) {
            // 在这里处理刷新结果
            scrollView.onRefreshComplete();// 刷新完毕，隐藏刷新提示条
        }
    }



    @Override
    protected void initView() {
        // Stored in the inherited dialog field so that setData can cancel it once the goods
        // arrive.
        this.dialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        this.dialog.show();
        this.getData();
    }

    @Override
    public void onLoad() {
    }

    public void getData() {
        JGHttpAsyncTask<ServiceOrderDetailData> task = new OrderDetailLoadTask(this, "order/order-details", this, true, true, ServiceOrderDetailData.class);
        task.addParam("orderId", orderId);
        task.execute();
    }

    /**
     * Always builds a new adapter, but attaches it only when the list is not null. The dialog is
     * closed in both cases.
     */
    public void setData(List<ServiceOrderDetailData.orderGoodsList> goodsList) {
        this.goodsAdapter = new ServiceOrderGoodsAdapter(this, goodsList);
        if (goodsList != null) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) this.goodsListView.getLayoutParams();
            // Fixes the list height at 120 dp per item so that all rows show inside the scroll
            // view. For example, 3 goods give 360 dp, which DensityUtils.dip2px converts to pixels
            // for this screen.
            linearParams.height = DensityUtils.dip2px(this, goodsList.size() * 120);
            this.goodsListView.setAdapter(this.goodsAdapter);
        }
        this.dialog.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonshow:
                switch (payStatus) {
                    /**
                     * 待付款
                     */
                    case 1:
                        // Awaiting payment: opens the payment-choice screen and hands it the
                        // amount, order id, order number and goods name and description.
                        Intent intent = new Intent(getBaseContext(), ChoicePayWayActivity.class);
                        intent.putExtra("total", total);
                        intent.putExtra("orderID", orderId);
                        intent.putExtra("orderSn", orderSn);
                        intent.putExtra("mGoodName", goodName);
                        intent.putExtra("mGoodDesc", goodDesc);
                        LogUtils.i("------------------order-detail-", "-----------------" + total + "-----" + orderId + "-----" + orderSn + "-----" + goodName + "-----" + goodDesc + "-----");
                        startActivity(intent);
                        break;
                    case 2:
                        // Awaiting receipt: asks for confirmation first, and the receipt request
                        // is left to the positive button's listener.
                        JGDialogToast.Builder b = new JGDialogToast.Builder(CenterMyOrderDetailActivity.this);
                        b.setMessage("确定收货吗?");
                        b.setTitle("提示");
                        b.setPositiveButton("确定", new OrderDetailSureDialogListener(this));

                        b.setNegativeButton("取消", new OrderDetailDismissDialogListener(this));

                        b.create().show();
                        break;
                    /**
                     * 待银行汇款
                     */
                    case 3:
                        // Awaiting bank remittance: opens the transfer screen with the order
                        // number and a "type" extra of "123".
                        activityJump(CenterBankTransferActivity.class, false, true, "OrderSn", orderSn, "type", "123");
                        break;
                    case 4:
                        activityJump(CenterBankTransferShowActivity.class, false, true, "OrderSn", orderSn);
                        break;
                    /**
                     * 申请退款
                     */
                    case 5:
                        // Refund request: it also goes through a confirmation dialog before
                        // anything is sent.
                        JGDialogToast.Builder b2 = new JGDialogToast.Builder(CenterMyOrderDetailActivity.this);
                        b2.setMessage("确定申请退款吗?");
                        b2.setTitle("提示");
                        b2.setPositiveButton("确定", new OrderDetailRefundDialogListener(this));

                        b2.setNegativeButton("取消", new OrderDetailCloseDialogListener(this));

                        b2.create().show();
                        break;
                }
                break;
            case R.id.cTVcancelOrder:
                cancelOrder();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the full first load, including a new progress dialog, so that a status changed
        // on the payment or transfer screens shows when the user returns.
        initView();
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        JGDialogToast.Builder b = new JGDialogToast.Builder(CenterMyOrderDetailActivity.this);
        b.setMessage("确定取消订单吗?");
        b.setTitle("提示");
        // The confirm and dismiss buttons get separate listener objects, each built with this
        // activity.
        b.setPositiveButton("确定", new OrderDetailCancelDialogListener(this));

        b.setNegativeButton("取消", new OrderDetailNoopDialogListener(this));

        b.create().show();
    }

    public void cancelHttp() {
        final JGHttpAsyncTask<IsSuccessData> task = new OrderDetailFinishTask(this, "order/change-order", this, true, true, IsSuccessData.class);
        task.addParam("orderId", orderId);
        task.addParam("orderSn", orderSn);
        // Status 1 is the code this activity sends for cancelling the order.
        task.addParam("status", 1);
        task.execute();
    }

    public void sureOrder() {
        final JGHttpAsyncTask<IsSuccessData> task = new OrderDetailFinishTask2(this, "order/change-order", this, true, true, IsSuccessData.class);
        task.addParam("orderId", orderId);
        task.addParam("orderSn", orderSn);
        // Status 2 is sent when the user confirms receipt.
        task.addParam("status", 2);
        task.execute();
    }

    /**
     * 申请退款
     */
    public void applyRefund() {
        final JGHttpAsyncTask<IsSuccessData> task = new OrderDetailFinishCheckTask(this, "order/change-order", this, true, true, IsSuccessData.class);
        task.addParam("orderId", orderId);
        task.addParam("orderSn", orderSn);
        // Status 14 is sent for a refund request. All three requests differ only in this code and
        // their task class.
        task.addParam("status", 14);
        task.execute();
    }
}
