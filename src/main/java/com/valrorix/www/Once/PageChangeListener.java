package com.valrorix.www.Once;

import android.support.v4.view.ViewPager;

import com.prinetec.www.codes.utils.value.ActivityConstants;

class PageChangeListener implements ViewPager.OnPageChangeListener{
    final FirstHelpActivity activity;
    PageChangeListener(FirstHelpActivity activity) {
	    this.activity=activity;
    }

	public void onPageScrollStateChanged(int arg0) {
	}
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	public void onPageSelected(int position) {
		activity.slideToPage(position);
		// 0: 显示开启按钮, 1: 隐藏开启按钮
		if (position == ActivityConstants.firsthelpImagesIds.length - 1) {
			activity.handler.sendEmptyMessageDelayed(0, 500);
		} else if (activity.currentPage == (ActivityConstants.firsthelpImagesIds.length - 1)) {
			activity.handler.sendEmptyMessageDelayed(1, 100);
		}
		activity.currentPage = position;
	}
}
