/*
 * Shows the confirmation page after a promoter application is submitted. Its one button opens
 * CenterMyOnePromotersActivity.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

/**
 * 申请推广人提交成功页
 */
public class CenterProSuccessActivity extends ActivityBase implements View.OnClickListener {

	private TextView goToProCenterView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before findViewById runs, because the lookups search the
		// inflated tree.
		this.addViewFillInRoot(R.layout.activity_c_prosuccessapply);
		this.setNavTitleText(this.getString(R.string.center_personal_title_prosuccess));
		this.setNavBackButton();
		this.findViewById();
		this.initView();
		
	}
	@Override
	protected void findViewById() {
		goToProCenterView = (TextView)findViewById(R.id.cTVgotoProCenter);
		goToProCenterView.setOnClickListener(this);
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// This is the only handled id, and any other click reaches the empty default branch.
		case R.id.cTVgotoProCenter:
			this.activityJump(CenterMyOnePromotersActivity.class, false, true);
			break;
		default:
			break;
		}
	}

}
