/*
 * Shows the waiting page for a pending first-level promoter application. It inflates the layout,
 * sets the title from a string resource, adds a back button and binds one clickable layout.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

/**
 * 申请一级推广人-->等待页
 */
public class CenterProStateWaitActivity extends ActivityBase implements View.OnClickListener {

	private LinearLayout waitLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Setup follows the same order as the other screens here: inflate into the root, set the
		// title and back button, then bind views before initView.
		super.onCreate(savedInstanceState);
		this.addViewFillInRoot(R.layout.activity_c_prowait);
		this.setNavTitleText(this.getString(R.string.center_personal_title_oneprowait));
		this.setNavBackButton();
		this.findViewById();
		this.initView();
		
	}
	@Override
	protected void findViewById() {
		waitLayout = (LinearLayout) findViewById(R.id.textlin);
		waitLayout.setOnClickListener(this);
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textlin:

		  break;
		default:
		  break;
		}
	}
}
