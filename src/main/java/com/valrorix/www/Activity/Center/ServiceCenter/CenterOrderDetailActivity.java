/*
 * Shows one order's details and allows the order to be changed. initView shows the progress dialog
 * and requests "order/order-details" with the "orderID" and "userID" intent extras; note the
 * capital ID, unlike the other screens. setData then receives the goods list, sizes the list view
 * to fit and closes the dialog. Tapping the button area sends "order/change-order" with the same
 * IDs through OrderDetailLoadTask.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.DensityUtils;
import com.valrorix.www.Entity.Center.ServiceCenter.ServiceOrderDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

import adapters.ServiceOrderGoodsAdapter;

/**
 * 订单详情
 */
public class CenterOrderDetailActivity extends ActivityBase implements View.OnClickListener {

	TextView orderSnView;
	TextView statusView;
	TextView receiverView;
	TextView phoneView;
	TextView deliveryView;
	TextView addressView;
	TextView detailAddressView;
	TextView contactTelView;
	TextView cutMoneyView;
	TextView totalMoneyView;
	TextView couponView;
	TextView balanceView;
	TextView freightView;

	private JGLoadListView goodsListView;
	private ServiceOrderGoodsAdapter goodsAdapter;
	LinearLayout buttonLayout;
	TextView payTypeView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_serviceorderdetail);
		setNavTitleText(getString(R.string.center_personal_title_ordersystem));
		setNavBackButton();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		orderSnView = (TextView) findViewById(R.id.orderSn);
		statusView = (TextView) findViewById(R.id.status);
		receiverView = (TextView) findViewById(R.id.recevingUser);
		phoneView = (TextView) findViewById(R.id.phone);
		deliveryView = (TextView) findViewById(R.id.delivery);
		addressView = (TextView) findViewById(R.id.address);
		detailAddressView = (TextView) findViewById(R.id.addressn);
		contactTelView = (TextView) findViewById(R.id.conAndTel);
		cutMoneyView = (TextView) findViewById(R.id.cutMoney);
		totalMoneyView = (TextView) findViewById(R.id.totalMoney);
		couponView = (TextView) findViewById(R.id.coupon);
		balanceView = (TextView) findViewById(R.id.balance);
		freightView = (TextView) findViewById(R.id.freight);
		goodsListView = (JGLoadListView) findViewById(R.id.cJGLVgoodsList);
		buttonLayout = (LinearLayout) findViewById(R.id.buttonshow);
		buttonLayout.setOnClickListener(this);
		payTypeView = (TextView) findViewById(R.id.payType);
	}

	@Override
	protected void initView() {
		Log.i("---------order-detail--", "-----orderID--" + getIntent().getStringExtra("orderID"));
		Log.i("-------order-detail--", "-----userID--" + getIntent().getStringExtra("userID"));
		// dialog is not declared in this class. It is the dialog that setData cancels, so setData
		// depends on initView having run first.
		dialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
		dialog.show();
		JGHttpAsyncTask<ServiceOrderDetailData> orderDetailTask = new OrderDetailTask(this, "order/order-details",
				this, true, true, ServiceOrderDetailData.class);
		orderDetailTask.addParam("orderId", getIntent().getStringExtra("orderID"));

		orderDetailTask.addParam("userId", getIntent().getStringExtra("userID"));
		orderDetailTask.execute();
	}

	/**
	 * The adapter is always built. It is attached, and the list height is set, only when goods is
	 * not null. For example, three goods make the list 360 dp tall, converted to pixels for the
	 * device. The dialog is cancelled whether goods is null or not.
	 */
	public void setData(List<ServiceOrderDetailData.orderGoodsList> goods) {
		goodsAdapter = new ServiceOrderGoodsAdapter(this, goods);
		//按商品数量动态设置列表高度，每件120dp
		if (goods != null) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodsListView.getLayoutParams();
			// The height is written into the existing layout params object. The list then fits all
			// rows instead of scrolling inside its own area.
			params.height = DensityUtils.dip2px(this, goods.size() * 120);
			goodsListView.setAdapter(goodsAdapter);
		}
		dialog.cancel();
	}


	/**
	 * Only taps on the button area send a request here. The change request shows no progress
	 * dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.buttonshow:
				JGHttpAsyncTask<ServiceOrderDetailData> orderDetailTask = new OrderDetailLoadTask(this, "order/change-order",
						this, true, true, ServiceOrderDetailData.class);
				// The same "orderID" extra is sent as both mongoId and orderId.
				orderDetailTask.addParam("mongoId", getIntent().getStringExtra("orderID"));
				orderDetailTask.addParam("orderId", getIntent().getStringExtra("orderID"));
				orderDetailTask.addParam("userId", getIntent().getStringExtra("userID"));
				orderDetailTask.execute();
				break;
		}
	}
}
