/*
 * Lists the promoters under the current county by requesting "dealers/county-dealers". The request
 * uses the stored "countryId" as userId, with type 1, status 1 and an optional Base64-encoded
 * search key. A progress dialog is shown for every request. Rows arrive through setListData, item
 * taps go to OnePromoterItemClickListener, and end-of-list loads are scheduled through onLoad and
 * OnePromoterRefreshTask. Searching resets page and adapter so the filtered results replace the
 * list.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

import app.data.PrefsHelper;

public class CenterOnePromotersActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {
	JGLoadListView listView;
	FormAdapter listAdapter;
	/**
	 * The page number sent with each request. A search sets it back to 1.
	 */
	int page = 1;
	private int pageSize = 10;
	TextView totalNumView;
	private EditText searchInput;
	private LinearLayout contentLayout;
	private TextView searchButton;
	private int defaultPage = 1;
	Dialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_onepromotersystem);
		setNavTitleText(getString(R.string.center_personal_title_onepromoterssystem));
		setNavBackButton();
		findViewById();
		initView();
		getData();
	}

	@Override
	protected void findViewById() {
		listView = (JGLoadListView) findViewById(R.id.cJGLVmemberlist);
		listView.setInterface(this);
		searchInput = (EditText) findViewById(R.id.inputSearch);
		searchButton = (TextView) findViewById(R.id.searchClick);
		searchButton.setOnClickListener(this);
		totalNumView = (TextView) findViewById(R.id.allNumber);

		// The item click listener receives this activity, so it can reach the activity's state
		// when a row is tapped.
		listView.setOnItemClickListener(new OnePromoterItemClickListener(this));
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.searchClick:
				listAdapter = null;
				page = 1;
				listView.loadComplete();
				getData();
				break;
		}
	}

	public void getData() {
		// A new progress dialog is created and shown on each call, including each search and each
		// page load.
		progressDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
		progressDialog.show();
		JGHttpAsyncTask<MemberListData> removeTask = new OnePromoterTask(this, "dealers/county-dealers",
				this, true, true, MemberListData.class);
		removeTask.addParam("page", page);
		removeTask.addParam("pageSize", pageSize);
		// type and status are fixed at 1 here, unlike the member list screen, where type comes
		// from the intent.
		removeTask.addParam("type", 1);
		removeTask.addParam("userId", PrefsHelper.getInt(this, "countryId"));
		// The trimmed search text is sent Base64-encoded, and only when ParamsCheck.isNull does
		// not flag it.
		if (!ParamsCheck.isNull(searchInput.getText().toString().trim())) {
			removeTask.addParam("searchKey", Base64utils.encode(searchInput.getText().toString().trim()));
		}
		removeTask.addParam("status", 1);
		removeTask.execute();
	}

	/**
	 * Builds a FormAdapter with the item_center_onesystem layout when none exists, for example
	 * after a search. Otherwise it passes the rows to onDateChange.
	 */
	public void setListData(List<Map<String, Object>> datas) {
		if (listAdapter == null) {
			listAdapter = new FormAdapter(this, datas, R.layout.item_center_onesystem);
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.onDateChange(datas);
		}
	}

	@Override
	public void onLoad() {
		Handler handler = new Handler();
		// OnePromoterRefreshTask runs on this Handler after a 100 ms delay.
		handler.postDelayed(new OnePromoterRefreshTask(this), 100);
	}
}
