/*
 * Shows the screen reached after a successful add and offers two exits: back to the main screen,
 * or on to the crop-information screen. The home button first asks ActivityBaseManager to kill all
 * of its activities and then jumps to MainActivity. The other button opens
 * CenterProAddMemberInforActivity.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.base.ActivityBaseManager;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;

/**
 * 添加成功后：返回首页或去完善信息
 */
public class CenterProAddSuccessActivity extends ActivityBase implements View.OnClickListener  {

	private TextView helpOrderView, addInformationView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addViewFillInRoot(R.layout.activity_c_prosuccess);
		this.setNavTitleText(this.getString(R.string.center_personal_title_promembersystem));
		this.setNavBackButton();
		this.findViewById();
		this.initView();
		
	}
	@Override
	protected void findViewById() {

		helpOrderView = (TextView) findViewById(R.id.cTvhelpOrder);
		helpOrderView.setOnClickListener(this);
		addInformationView = (TextView) findViewById(R.id.cTVaddInformation);
		addInformationView.setOnClickListener(this);
	}

	@Override
	protected void initView() {
	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cTvhelpOrder:
			// Clearing the managed activities before the jump means MainActivity does not sit on
			// top of this flow.
			ActivityBaseManager.getInstance().killAllActivity();
			this.activityJump(MainActivity.class, false, true);
			break;
		case R.id.cTVaddInformation:
			this.activityJump(CenterProAddMemberInforActivity.class, false,true);
			break;
		default:
			break;
		}
	}
}
