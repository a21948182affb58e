/*
 * Shows the failed state of a first-level promoter application. onCreate binds seven TextViews and
 * then starts OneProFailTask, which is given this activity. The user id it sends is the integer
 * stored under "oneproId" in PrefsHelper. Nothing in this class writes text to the views.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.widget.TextView;

import app.data.PrefsHelper;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.OnePro.OneProFailData;
import com.valrorix.www.nsyh001project.R;

/**
 * 申请一级推广人-->申请失败状态页
 */
public class CenterProStateFailActivity extends ActivityBase {
	
	/**
	 * These fields are package-visible, so other classes in this package can set their text.
	 */
	TextView descText;
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	TextView cardNumView;
	TextView bankNameView;
	TextView jmyxView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addViewFillInRoot(R.layout.activity_c_oneprofail);
		this.setNavTitleText(this.getString(R.string.center_personal_title_oneproapply));
		this.setNavBackButton();
		this.findViewById();
		this.initView();
		// getData runs last, after the views are bound.
		this.getData();
	}
	@Override
	protected void findViewById() {

		descText = (TextView)findViewById(R.id.applydescText);
		nameView = (TextView)findViewById(R.id.applyfailcun);
		phoneView = (TextView)findViewById(R.id.applyfailuserPhone);
		addressView = (TextView)findViewById(R.id.applyfailaddress);
		cardNumView = (TextView)findViewById(R.id.applyfailcardnum);
		bankNameView = (TextView)findViewById(R.id.applyfailbankname);
		jmyxView = (TextView)findViewById(R.id.applyfailjmyx);
	}

	@Override
	protected void initView() {

	}
	public void getData(){
		OneProFailTask oneProFailTask = new OneProFailTask(this, "user/authentication-state",this, true, true,OneProFailData.class);
		// The same "oneproId" key is read by OrderOneTask, which logs the value.
		oneProFailTask.addParam("userId",PrefsHelper.getInt(this, "oneproId"));
		oneProFailTask.execute();
	}
}
