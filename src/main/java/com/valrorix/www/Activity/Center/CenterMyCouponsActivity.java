/*
 * Shows the user's coupons from user/voucher-list, ten per page, switching between two sets with
 * the underlined link. ticketType 1 uses MyCouponsTask and the item_center_coupons_all layout;
 * type 2 uses MyNoCouponsTask and item_center_coupons. Toggling resets pageNo, clears the list,
 * sets ticketType and requests page 1. setListData then builds a new FormAdapter with the layout
 * for that type. onLoad posts RefreshCouponsRunnable after 100 ms to load further pages.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.MyTickestsNoData;
import com.valrorix.www.Entity.Center.MyTicketsData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

public class CenterMyCouponsActivity extends ActivityBase implements
		View.OnClickListener, JGLoadListView.OnLoadListener {
	JGLoadListView ticketListView;
	FormAdapter couponAdapter;
	private TextView expiredLink;
	int pageNo = 1;// 当前页
	private int pageSize = 10;// 页面数量
	int ticketType = 1;// 1未过期 2已过期
	private boolean showUsable=true;//true可用，false不可用标识
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_mycoupons);
		setNavTitleText(getString(R.string.center_personal_title_mycoupons));
		setNavBackButton();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		ticketListView = (JGLoadListView) findViewById(R.id.cJGLVticket);
		ticketListView.setInterface(this);
		expiredLink =(TextView)findViewById(R.id.cTVlookExpired);
		// Html.fromHtml renders the <u> tag, so the link text appears underlined.
		expiredLink.setText(Html.fromHtml("<u>\u67e5\u770b\u5df2\u8fc7\u671f\u4f18\u60e0\u5238</u>"));
		expiredLink.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		// The first fetch uses ticketType 1, matching showUsable starting as true.
		getTicket(ticketType);
	}

	public void getTicket(int type) {
		if (type == 1) {
			JGHttpAsyncTask<MyTicketsData> task = new MyCouponsTask(
					CenterMyCouponsActivity.this, "user/voucher-list",
					CenterMyCouponsActivity.this, true, true,
					MyTicketsData.class);
			task.addParam("page", pageNo);
			task.addParam("pageSize", pageSize);
			task.addParam("type", type);
			task.execute();
		} else {
			JGHttpAsyncTask<MyTickestsNoData> task = new MyNoCouponsTask(
					CenterMyCouponsActivity.this, "user/voucher-list",
					CenterMyCouponsActivity.this, true, true,
					MyTickestsNoData.class);
			task.addParam("page", pageNo);
			task.addParam("pageSize", pageSize);
			task.addParam("type", type);
			task.execute();
		}
	}

	public void setListData(List<Map<String, Object>> data) {
		// The row layout is fixed when the adapter is created, so ticketType must already hold the
		// new value when the first page of a set arrives.
		if (couponAdapter == null) {
			if (ticketType == 1) {
				couponAdapter = new FormAdapter(CenterMyCouponsActivity.this, data,
						R.layout.item_center_coupons_all);
			} else {
				couponAdapter = new FormAdapter(CenterMyCouponsActivity.this, data,
						R.layout.item_center_coupons);
			}
			ticketListView.setAdapter(couponAdapter);
		} else {
			couponAdapter.onDateChange(data);
		}
	}

	@Override
	public void onLoad() {
		new Handler().postDelayed(new RefreshCouponsRunnable(this), 100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cTVlookExpired:
			//切换已过期/未使用优惠券
			pageNo = 1;
			couponAdapter = null;
			ticketListView.loadComplete();
			// Setting a null adapter clears the old rows at once, before the new request returns.
			ticketListView.setAdapter(couponAdapter);
			// showUsable records which set is shown; each tap flips it, and the link text is
			// rewritten to offer the other set.
			if (showUsable) {
				//可用切换不可用
				ticketType = 2;
				getTicket(ticketType);
				showUsable = false;
				expiredLink.setText(Html.fromHtml("<u>\u67e5\u770b\u672a\u4f7f\u7528\u4f18\u60e0\u5238</u>"));
			} else {
				//不可用切换可用
				ticketType = 1;
				getTicket(ticketType);
				showUsable = true;
				expiredLink.setText(Html.fromHtml("<u>\u67e5\u770b\u5df2\u8fc7\u671f\u4f18\u60e0\u5238</u>"));
			}
			break;
		default:
			break;
		}
	}
}
