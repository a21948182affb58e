/*
 * Requests one member's information from "dealers/member-info", using the "userId" intent extra
 * read as a String, under a fixed title. No views are bound here: findViewById and initView are
 * empty. The response goes to MemberDetailTask as MemberListData.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.os.Bundle;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

public class CenterMemberDetailActivity extends ActivityBase {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_memberdetail);
		setNavTitleText("1号推广员");
		setNavBackButton();
		findViewById();
		initView();
		getData();
	}

	@Override
	protected void findViewById() {
	}

	@Override
	protected void initView() {
	}

	public void getData() {
		JGHttpAsyncTask<MemberListData> removeTask = new MemberDetailTask(this, "dealers/member-info",
				this, true, true, MemberListData.class);
		removeTask.addParam("userId", getIntent().getStringExtra("userId"));
		removeTask.execute();
	}

}
