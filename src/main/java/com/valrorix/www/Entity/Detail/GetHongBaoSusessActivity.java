/*
 * Shows a screen with an amount taken from the "money" intent extra, plus a button that launches
 * the app with package com.tencent.mm if one is found. onCreate must read the extra and bind the
 * views before initView writes the amount into the text view.
 */
package com.valrorix.www.Entity.Detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

public class GetHongBaoSusessActivity extends ActivityBase implements
		View.OnClickListener {
	private Button dBTgotoweixin;
	private TextView dTVhongbaojine;

	protected void findViewById() {
		dBTgotoweixin = (Button) findViewById(R.id.dBTgotoweixin);
		dTVhongbaojine = (TextView) findViewById(R.id.dTVhongbaojine);
		dBTgotoweixin.setOnClickListener(this);
	}

	String money;

	protected void initView() {
		// If the extra was missing, money is null and the concatenation shows "￥null".
		dTVhongbaojine.setText("￥" + money);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_get_hong_bao_susess);
		setNavTitleText("领取成功");
		setNavBackButton();// 启用左上角返回按钮
		// Must run before initView, which reads money.
		money = getIntent().getStringExtra("money");
		// Binds the views and the click listener; initView would throw on a null TextView without
		// this step.
		findViewById();// 初始化id
		initView();// 业务主方法

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dBTgotoweixin:
			Intent launchIntent = getPackageManager()
					.getLaunchIntentForPackage("com.tencent.mm");
			// null when WeChat is not installed
			if (launchIntent != null) {
				startActivity(launchIntent);
			}
			break;

		default:
			break;
		}
		
	}

}
