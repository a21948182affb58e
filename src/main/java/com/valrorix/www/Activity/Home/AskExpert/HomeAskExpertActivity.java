/*
 * Entry screen for asking experts: one tile opens free help, another opens expert search, and
 * below them is a list of hot experts. onCreate calls findViewById, which wires both tiles, the
 * list's load callback and its item clicks. It then calls initView, which requests
 * expert/hot-expert. setListData creates the adapter on the first result and hands later results
 * to onDateChange. Scrolling to the end calls onLoad, which defers loading to
 * LoadAskExpertRunnable.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Home.AskExpert;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import ask.expert.ui.ExpertListAdapter;
import app.data.PrefsHelper;

/**
 * @Description: 问专家
 * 
 */

public class HomeAskExpertActivity extends ActivityBase implements
		View.OnClickListener, JGLoadListView.OnLoadListener {

	private RelativeLayout freeAskLayout;// 免费求助
	private RelativeLayout expertLayout;// 查找专家

	private ExpertListAdapter expertAdapter;

	JGLoadListView expertListView;
	Dialog progressDialog;

	/**
	 * currentPage and pageSize are sent as "page" and "pageSize", so one request asks for the
	 * first ten hot experts.
	 */
	int currentPage = 1;

	private int pageSize = 10;

	private LinearLayout headerLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_h_askexpert);
		setNavTitleText("问专家");
		setNavBackButton();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		freeAskLayout = (RelativeLayout) findViewById(R.id.hRLfreeask);
		freeAskLayout.setOnClickListener(this);
		expertLayout = (RelativeLayout) findViewById(R.id.hRLfondexpert);
		expertLayout.setOnClickListener(this);
		expertListView = (JGLoadListView) findViewById(R.id.hJGLVhotexpert);
		expertListView.setInterface(this);
		expertListView
				.setOnItemClickListener(new ExpertItemClickListener(this));
	}

	@Override
	protected void initView() {
		getData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hRLfreeask:
			// Free help needs the "isLogin" mark saved in preferences. Without it the user is sent
			// to the login screen instead.
			if (PrefsHelper.getMark(this, "isLogin"))
				activityJump(HomeFreeAskActivity.class, false, true);
			else {
				ActivityUtils.activityJump(this, CenterLoginActivity.class,
						false, true);
			}
			break;
		case R.id.hRLfondexpert:
			activityJump(HomeFindExpertActivity.class, false, true);
			break;

		default:
			break;
		}
	}

	public void getData() {
		// Each call replaces progressDialog with a new dialog, so whichever code later cancels it
		// closes only the newest one.
		progressDialog = DialogProgress.creatRequestDialog(this, "");
		progressDialog.show();
		JGHttpAsyncTask<AskExpert> task = new HotExpertTask(this,
				"expert/hot-expert", this, true, true, AskExpert.class);
		task.addParam("page", currentPage);
		task.addParam("pageSize", pageSize);
		task.execute();
	}

	public void setListData(AskExpert expert) {
		// The first response builds the adapter and attaches it. Later responses go through
		// onDateChange on the same adapter, so the list is not reset.
		if (expertAdapter == null) {
			expertAdapter = new ExpertListAdapter(this, expert);
			expertListView.setAdapter(expertAdapter);
		} else {
			expertAdapter.onDateChange(expert);
		}
	}

	@Override
	public void onLoad() {
		// LoadAskExpertRunnable is posted 100 ms later on the main thread rather than run inside
		// the list's callback.
		new Handler().postDelayed(new LoadAskExpertRunnable(this), 100);
	}
}
