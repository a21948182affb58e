/*
 * Shows the balance screen and runs a recharge. onCreate binds the views, attaches the listeners,
 * then calls loadBalance, which sends an asynchronous request to balance/fund-my that
 * MyBalanceTask handles. Tapping the pay-method row opens a PayTypePopup. Tapping the second
 * recharge-way row posts rechargeMoney, the other recharge fields and defaultPayType to
 * balance/fund-charge through BalanceAddTask. Payment results come back as Handler messages with
 * what SDK_PAY_FLAG; handleMessage parses them with PayResult and either opens the success screen
 * or shows a toast.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Adapter.Home.BalanceAdapter;
import com.valrorix.www.Entity.Center.Balance.BalanceAdd;
import com.valrorix.www.Entity.Center.Balance.MyBalance;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.PayTypePopup;
import com.valrorix.www.nsyh001project.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import app.pay.AlipayOrderHelper;
import app.pay.PayResult;

import java.util.ArrayList;
import java.util.List;

public class CenterMyBalanceActivity extends ActivityBase implements
		View.OnClickListener, Handler.Callback {
	private RelativeLayout balanceRow, wayRow;
	private TextView balanceTitle;
	TextView balanceDetail;
	private ImageView moreIcon;
	private LinearLayout payWayOneLayout,payWayTwoLayout;
	EditText addNumEdit;
	ImageView wayIcon;
	TextView wayText, benefitText;
	PopupWindow payWindow;
	/**
	 * startRecharge reads these fields when it sends, so whatever they hold at that moment is what
	 * gets posted. Only rechargeMoney starts as an empty string, which its emptiness check relies
	 * on; the others start null. totalAmount and orderId become extras for the success screen.
	 */
	String balance,rechargeActivityId,voucherMoney,explain,rechargeType,orderTotal,payInfo,signedOrder,orderId,totalAmount,rechargeMoney="";
	IWXAPI wxApi;
	AlipayOrderHelper payTask;
    RecyclerView balanceRecyclerView;
    BalanceAdapter balanceAdapter;
    List<MyBalance.DataBean.ListBean> balanceItems;
    GridLayoutManager gridLayoutManager;
    private Double[] amounts ;
    int selectedIndex = 0;
    ArrayList<Double> incomeValues = new ArrayList<>();
    ArrayList<Double> expenseValues = new ArrayList<>();
    int amountCount;
    int selectedTab;
    /**
     * The watcher is built when the activity is constructed but only attached to addNumEdit in
     * initView.
     */
    private TextWatcher addNumWatcher = new AddNumTextWatcher(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_center_my_balance);
		setNavTitleText(getString(R.string.center_personal_title_mybalance));
		setNavBackButton();
		// findViewById has to run before initView, because initView attaches listeners to the
		// views bound here.
		findViewById();
		initView();
	}
	@Override
	protected void findViewById() {
		balanceRow = (RelativeLayout) findViewById(R.id.cRLMyBalance);
		balanceTitle = (TextView) findViewById(R.id.cTVMyBalanceTitle);
		balanceDetail = (TextView) findViewById(R.id.cTVMyBalanceDetail);
		addNumEdit = (EditText) findViewById(R.id.cETAddNum);
		wayRow = (RelativeLayout) findViewById(R.id.cRLMyBalanceWay);
		wayIcon = (ImageView) findViewById(R.id.cIVMyBalanceWay);
		wayText = (TextView) findViewById(R.id.cTVMyBalanceWay);
		moreIcon=(ImageView) findViewById(R.id.cIVMyBalanceGengduo);
		payWayOneLayout =(LinearLayout) findViewById(R.id.cLLAddmoneyway1);
		payWayTwoLayout =(LinearLayout) findViewById(R.id.cLLAddmoneyway2);
		
		benefitText = (TextView) findViewById(R.id.cTVMyBalanceBenefit);
        balanceRecyclerView = (RecyclerView)findViewById(R.id.cRVBalance);
	}
	@Override
	protected void initView() {
		addNumEdit.addTextChangedListener(addNumWatcher);
		balanceRow.setOnClickListener(this);
		wayRow.setOnClickListener(this);
		payWayOneLayout.setOnClickListener(this);
		payWayTwoLayout.setOnClickListener(this);
        // The balance request goes out last, after every listener is attached.
        loadBalance();
	}

    private void loadBalance() {
        JGHttpAsyncTask<MyBalance> task = new MyBalanceTask(
                CenterMyBalanceActivity.this,
                "balance/fund-my",
                CenterMyBalanceActivity.this,
                true,
                true,
                true,
                MyBalance.class
        );
        // The request runs asynchronously; MyBalanceTask handles the response.
        task.execute();
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cRLMyBalance:
            ActivityUtils.activityJump(this, BalanceListActivity.class,false,true);
			break;
		case R.id.cRLMyBalanceWay:
			// A new popup is built on every tap. payWindow always points at the one being shown,
			// and that is the one PayMethodClickListener dismisses.
			payWindow = new PayTypePopup(this, new PayMethodClickListener(this));
            payWindow.showAtLocation((View) findViewById(R.id.cBalanceMain), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.cLLAddmoneyway2:
			// Uses defaultPayType as it stands at the moment of the tap, which is "6" unless
			// something has changed it.
			startRecharge(defaultPayType);
			break;
		default:
			break;
		}
	}

	// charge money
	private void startRecharge(String payType) {
		// With no amount, the user gets a toast and no request is sent.
		if (rechargeMoney.equals("") || rechargeMoney.length() <= 0) {
			Toast.makeText(this, "\u6ca1\u6709\u53ef\u5145\u503c\u7684\u91d1\u989d~", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// payType goes into the task's constructor and is also posted as the "payType" parameter.
		JGHttpAsyncTask<BalanceAdd> task = new BalanceAddTask(
				CenterMyBalanceActivity.this, "balance/fund-charge",
				CenterMyBalanceActivity.this,
				true, true,
				true, new Class[]{BalanceAdd.class}, payType);
		task.addParam("balanceMoney", rechargeMoney);
		task.addParam("rechargeActivityId", rechargeActivityId);
		task.addParam("payType", payType);
		task.addParam("explain", explain);
		task.addParam("voucher_money", voucherMoney);
		task.addParam("type", rechargeType);
		task.execute();
	}
	/**
	 * Starts at "6"; the popup entries in clickListener set it to "6" for ll_poup_pay_alipay or
	 * "5" for ll_poup_pay_wx, and each entry then dismisses payWindow.
	 */
	String defaultPayType="6";
	// 支付弹窗点击监听
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.ll_poup_pay_alipay:
				wayText.setText("\u652f\u4ed8\u5b9d\u652f\u4ed8");
				defaultPayType="6";
				payWindow.dismiss();
				break;
			case R.id.ll_poup_pay_wx:
				wayText.setText("\u5fae\u4fe1\u652f\u4ed8");
				defaultPayType="5";
				payWindow.dismiss();
				break;
			default:
				break;
			}

		}
	};
	static final int SDK_PAY_FLAG = 1001;
	// 获取handler对象
	Handler handler = new Handler(this);

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SDK_PAY_FLAG: {
			// For SDK_PAY_FLAG, msg.obj must be a String, otherwise the cast throws.
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
				LogUtils.i("------1-----", "\u652f\u4ed8\u6210\u529f");
				// On "9000", opens CenterBalancePaySuccessActivity with extras "total" set to
				// totalAmount and "orderID" set to orderId.
				ActivityUtils
						.activityJump(
								this,
								CenterBalancePaySuccessActivity.class,
								true,
								true,
								"total",
								totalAmount ,"orderID",
								orderId);
			} else {
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(this, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();
					LogUtils.i("------2-----", "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");
				} else {
					// 其他值判断为支付失败
					Toast.makeText(this, "\u652f\u4ed8\u5931\u8d25!", Toast.LENGTH_SHORT).show();
					Toast.makeText(this, "\u652f\u4ed8\u5931\u8d25!"+resultStatus,
							Toast.LENGTH_SHORT).show();
					LogUtils.i("------3-----", "\u652f\u4ed8\u5931\u8d25");
				}
			}
			break;
		}
		default:
			break;
		}
		// Returning true marks every message as handled, including unknown what values, so the
		// Handler's own handleMessage is never called.
		return true;
	}

	/** Marks the tier at this adapter position selected or not; a tier off screen has no view. */
	void setSelectedAt(int position, boolean selected) {
		// findViewByPosition returns null for a position that is not laid out, for example one
		// scrolled out of view, so such a tier is skipped.
		View view = balanceRecyclerView.getLayoutManager().findViewByPosition(position);
		if (view != null) {
			view.setSelected(selected);
		}
	}
}
