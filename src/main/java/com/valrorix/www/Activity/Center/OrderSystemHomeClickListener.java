/*
 * Home button handler for the order screen. It kills every activity tracked by
 * ActivityBaseManager, then opens MainActivity with the extra "jumptowhere" set to "4".
 */
package com.valrorix.www.Activity.Center;

import android.view.View;

import com.prinetec.www.codes.base.ActivityBaseManager;
import com.valrorix.www.Main.MainActivity;

/**
 * 我的订单控件点击监听
 */
class OrderSystemHomeClickListener implements View.OnClickListener {
    final CenterMyOrderSystemActivity activity;

    OrderSystemHomeClickListener(CenterMyOrderSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 退出所有Activity
        ActivityBaseManager.getInstance().killAllActivity();
        // 跳转到首页
        activity.activityJump(MainActivity.class, false, true, "jumptowhere", "4");
    }
}
