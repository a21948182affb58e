/*
 * Closes the warm-prompt screen when the attached view is clicked.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;

/**
 * 点击关闭图标时关闭提示页
 */
class CloseClickListener implements View.OnClickListener {
    final WarmPromptActivity activity;

    CloseClickListener(WarmPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
