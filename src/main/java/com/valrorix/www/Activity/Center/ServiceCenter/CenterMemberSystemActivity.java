/*
 * Shows a paged and searchable member list from "dealers/member-list". The first request starts in
 * initView, and end-of-list loads are scheduled through onLoad and MemberRefreshTask. The search
 * button resets paging and the adapter before it requests again, so results replace the list
 * instead of being added to it. The optional "peoNum" extra controls the total-count header.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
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

/**
 * 推广员系统
 */
public class CenterMemberSystemActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {

	JGLoadListView listView;
	FormAdapter listAdapter;
	/**
	 * The page number sent with each request. A search sets it back to 1.
	 */
	int page = 1;
	private int pageSize = 10;
	TextView totalNumView;
	private EditText searchInput;
	private TextView searchButton;
	private int defaultPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_membersystem);
		setNavTitleText(getString(R.string.center_personal_title_membersystem));
		setNavBackButton();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		listView = (JGLoadListView) findViewById(R.id.cJGLVmemberlist);
		listView.setInterface(this);
		searchInput = (EditText) findViewById(R.id.inputSearch);
		searchButton = (TextView) findViewById(R.id.searchClick);
		searchButton.setOnClickListener(this);
		totalNumView = (TextView) findViewById(R.id.cTVtoProNum);
		// A missing "peoNum" extra reads as 0, which hides the header. A value such as 25 shows
		// "总推广:25人".
		if (getIntent().getIntExtra("peoNum", 0) == 0) {
			totalNumView.setVisibility(View.GONE);
		} else {
			totalNumView.setText("总推广:" + getIntent().getIntExtra("peoNum", 0) + "人");
		}
	}

	@Override
	protected void initView() {
		getData();
	}

	public void getData() {
		JGHttpAsyncTask<MemberListData> removeTask = new MemberListTask(this, "dealers/member-list",
				this, true, true, MemberListData.class);
		removeTask.addParam("page", page);
		removeTask.addParam("pageSize", pageSize);
		removeTask.addParam("type", getIntent().getIntExtra("type", 1));
		// Type 1, which is also the default when the extra is missing, sends the stored
		// "countryId". Every other type sends "oneproId".
		if (getIntent().getIntExtra("type", 1) == 1) {
			removeTask.addParam("userId", PrefsHelper.getInt(this, "countryId"));

		} else {
			removeTask.addParam("userId", PrefsHelper.getInt(this, "oneproId"));
		}
		// searchKey is sent Base64-encoded, and only when ParamsCheck.isNull does not flag the
		// trimmed input. Otherwise the request carries no search filter.
		if (!ParamsCheck.isNull(searchInput.getText().toString().trim())) {
			removeTask.addParam("searchKey", Base64utils.encode(searchInput.getText().toString().trim()));
		}
		removeTask.execute();
	}

	/**
	 * The first call, and the first call after a search, builds a FormAdapter with the
	 * item_center_member layout. Later calls update that adapter through onDateChange.
	 */
	public void setListData(List<Map<String, Object>> datas) {
		if (listAdapter == null) {
			listAdapter = new FormAdapter(this, datas, R.layout.item_center_member);
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.onDateChange(datas);
		}
	}

	@Override
	public void onLoad() {
		Handler handler = new Handler();
		handler.postDelayed(new MemberRefreshTask(this), 100);
	}

	/**
	 * Searching clears the adapter, goes back to page 1 and calls loadComplete before getData. As
	 * a result, the next setListData call builds a fresh list with the filtered rows.
	 */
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
}
