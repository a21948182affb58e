/*
 * Shows a paged commission list with three tabs (all, pending, settled) and requests pages from
 * "dealers/commission-list". The "type" intent extra (default 1) picks the title, the label and
 * which stored ID is sent as userId; type 3 relabels the screen as personal earnings. Tab clicks
 * and the first load start at page 1 with the adapter cleared, so the next setListData call builds
 * a new adapter. Scrolling to the end calls onLoad, which schedules CommissionRefreshTask. The
 * shared fields pageNum, status and listAdapter carry the state between these calls.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.OnePro.CommissionData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

import app.data.PrefsHelper;

/**
 * 收益
 */
public class CenterComSystemActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {
	private TextView showAllTab;
	private TextView hasBeenTab;
	private TextView forBeenTab;
	private TextView nameShow;
	private View showAllView;
	private View forBeenView;
	private View hasBeenView;
	JGLoadListView listView;
	FormAdapter listAdapter;
	TextView moneyShow;
	Dialog progressDialog;
	/**
	 * The page number sent with each request. Every tab click sets it back to 1.
	 */
	int pageNum = 1;
	/**
	 * The number of rows asked for per page. It is fixed at 10.
	 */
	private int pageSize = 10;
	/**
	 * The status filter for the selected tab: 10 for all, 1 for pending, 2 for settled. It starts
	 * at 10 to match the "all" tab.
	 */
	int status = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_comsystem);

		// Only type 3 gets the personal-earnings title. Types 1, 2 and a missing extra (which
		// defaults to 1) use the string resource.
		if (getIntent().getIntExtra("type", 1) == 3) {
			setNavTitleText("我的收益");
		} else {
			setNavTitleText(getString(R.string.center_personal_title_comsystem));
		}

		setNavBackButton();
		findViewById();
		initView();
		getData(status);
	}

	@Override
	protected void findViewById() {
		showAllTab = (TextView) findViewById(R.id.cTVshowall);
		showAllTab.setOnClickListener(this);
		forBeenTab = (TextView) findViewById(R.id.cTVforbeen);
		forBeenTab.setOnClickListener(this);
		hasBeenTab = (TextView) findViewById(R.id.cTVhasbeen);
		hasBeenTab.setOnClickListener(this);
		showAllView = findViewById(R.id.cVshowall);
		forBeenView = findViewById(R.id.cVforbeen);
		hasBeenView = findViewById(R.id.cVhasbeen);
		listView = (JGLoadListView) findViewById(R.id.cJGLVcomlist);
		listView.setInterface(this);
		moneyShow = (TextView) findViewById(R.id.cTVmoneyShow);
		nameShow = (TextView) findViewById(R.id.cTVnameShow);

		//type 为 3 时代表我的收益
		if (getIntent().getIntExtra("type", 1) == 3) {
			nameShow.setText("待结算收益");
		}
	}

	@Override
	protected void initView() {
	}

	/**
	 * Each case highlights its own tab and hides the other two indicators. It then resets paging
	 * (page 1, adapter cleared, loadComplete on the list), stores the tab's status code and
	 * requests again. For example, tapping the settled tab sends page=1, pageSize=10 and status=2.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cTVshowall:
				showAllTab.setTextColor(getResources().getColor(R.color.nsMainColor));
				showAllView.setVisibility(View.VISIBLE);
				forBeenTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
				forBeenView.setVisibility(View.GONE);
				hasBeenTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
				hasBeenView.setVisibility(View.GONE);
				pageNum = 1;
				listAdapter = null;
				listView.loadComplete();
				status = 10;
				getData(status);
				break;
			case R.id.cTVforbeen:
				showAllTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
				showAllView.setVisibility(View.GONE);
				forBeenTab.setTextColor(getResources().getColor(R.color.nsMainColor));
				forBeenView.setVisibility(View.VISIBLE);
				hasBeenTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
				hasBeenView.setVisibility(View.GONE);
				pageNum = 1;
				listAdapter = null;
				listView.loadComplete();
				status = 1;
				getData(status);
				break;
			case R.id.cTVhasbeen:
				showAllTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
				showAllView.setVisibility(View.GONE);
				forBeenTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
				forBeenView.setVisibility(View.GONE);
				hasBeenTab.setTextColor(getResources().getColor(R.color.nsMainColor));
				hasBeenView.setVisibility(View.VISIBLE);
				pageNum = 1;
				listAdapter = null;
				listView.loadComplete();
				status = 2;
				getData(status);
				break;
		}
	}

	/**
	 * The parameter is sent as "status", while the intent's "type" extra is sent separately as
	 * "type". A new progress dialog is created and shown on every call.
	 */
	public void getData(int type) {
		progressDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
		progressDialog.show();
		// Clearing the adapter when pageNum is 1 makes setListData build a new adapter for a fresh
		// first page instead of updating the old one.
		if (pageNum == 1) {
			listAdapter = null;
			listView.loadComplete();
		}
		JGHttpAsyncTask<CommissionData> removeTask = new CommissionTask(this, "dealers/commission-list",
				this, true, true, CommissionData.class);
		removeTask.addParam("page", pageNum);
		removeTask.addParam("pageSize", pageSize);
		removeTask.addParam("status", type);
		removeTask.addParam("type", getIntent().getIntExtra("type", 1));
		// userId is the stored "oneproId" for type 2 and the stored "countryId" for type 1. For
		// type 3, or any other value, no userId is sent.
		if (getIntent().getIntExtra("type", 1) == 2) {
			removeTask.addParam("userId", PrefsHelper.getInt(this, "oneproId"));
		} else if (getIntent().getIntExtra("type", 1) == 1) {
			removeTask.addParam("userId", PrefsHelper.getInt(this, "countryId"));
		}

		removeTask.execute();
	}

	/**
	 * While listAdapter is null (at start, or after a tab switch), the rows go into a new
	 * FormAdapter with the item_center_comsystem layout. Otherwise they go to onDateChange on the
	 * existing adapter.
	 */
	public void setListData(List<Map<String, Object>> datas) {
		if (listAdapter == null) {
			listAdapter = new FormAdapter(this, datas, R.layout.item_center_comsystem);
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.onDateChange(datas);
		}
	}

	@Override
	public void onLoad() {
		Handler handler = new Handler();
		// The load is posted on a Handler on the calling thread and runs after a 100 ms delay, not
		// at once.
		handler.postDelayed(new CommissionRefreshTask(this), 100);
	}
}
