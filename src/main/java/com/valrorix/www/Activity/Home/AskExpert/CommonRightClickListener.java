/*
 * Click listener that ignores which view was clicked and always calls acceptAnswer on the owning
 * HomeAskDetailActivity.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.View;

/**
 * @desc: 点击事件
 */
class CommonRightClickListener implements View.OnClickListener {
    final HomeAskDetailActivity activity;
    CommonRightClickListener(HomeAskDetailActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.acceptAnswer();
    }
}
