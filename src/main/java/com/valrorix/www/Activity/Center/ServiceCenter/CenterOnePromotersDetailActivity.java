/*
 * Shows one promoter's details by requesting "dealers/member-info" with the "userId" intent extra
 * read as a String. The response goes to OnePromoterDetailTask as OneProDetailData. The eight
 * TextViews for registration time, code, contact, name, mobile, address, member count and total
 * performance are bound in findViewById. The request starts afterwards in initView, so every view
 * is already bound when the task is created.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.os.Bundle;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.OnePro.OneProDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

public class CenterOnePromotersDetailActivity extends ActivityBase {
	TextView regTimeView;
	TextView codeView;
	TextView contactView;
	TextView contactNameView;
	TextView mobileView;
	TextView addressView;
	TextView membersView;
	TextView totalPerformanceView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_onepromotedetail);
		setNavTitleText(getString(R.string.center_personal_title_oneproDetail));
		setNavBackButton();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		regTimeView = (TextView) findViewById(R.id.regTime);
		codeView = (TextView) findViewById(R.id.code);
		contactView = (TextView) findViewById(R.id.contact);
		contactNameView = (TextView) findViewById(R.id.contactName);
		mobileView = (TextView) findViewById(R.id.mobile);
		addressView = (TextView) findViewById(R.id.address);
		membersView = (TextView) findViewById(R.id.members);
		totalPerformanceView = (TextView) findViewById(R.id.totalPerformance);
	}

	@Override
	protected void initView() {
		// Starting the request here, after findViewById in onCreate, ensures that none of the
		// eight view fields is null when a response could arrive.
		getData();
	}

	public void getData() {
		JGHttpAsyncTask<OneProDetailData> removeTask = new OnePromoterDetailTask(this, "dealers/member-info",
				this, true, true, OneProDetailData.class);
		removeTask.addParam("userId", getIntent().getStringExtra("userId"));
		removeTask.execute();
	}
}
