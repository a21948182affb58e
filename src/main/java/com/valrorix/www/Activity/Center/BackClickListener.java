/*
 * Click listener that finishes the CenterMyBalanceRuleActivity it was built with.
 */
package com.valrorix.www.Activity.Center;

import android.view.View;

/**
 * 网页页面的返回按钮：关闭页面
 */
class BackClickListener implements View.OnClickListener {
	final CenterMyBalanceRuleActivity activity;

	BackClickListener(CenterMyBalanceRuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
