/*
 * Reacts to each guide page selection: it calls slideToPage, schedules the open button to appear
 * 500 ms after landing on the last page or to hide 100 ms after leaving it, then records the new
 * page.
 */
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
		if (position == ActivityConstants.firsthelpImagesIds.length - 1) {
			activity.handler.sendEmptyMessageDelayed(FirstHelpActivity.MSG_SHOW_OPEN, 500);
		} else if (activity.currentPage == (ActivityConstants.firsthelpImagesIds.length - 1)) {
			activity.handler.sendEmptyMessageDelayed(FirstHelpActivity.MSG_HIDE_OPEN, 100);
		}
		// Updated last so the check above still sees the previous page; with four images, going
		// from 3 to 2 hides the button.
		activity.currentPage = position;
	}
}
