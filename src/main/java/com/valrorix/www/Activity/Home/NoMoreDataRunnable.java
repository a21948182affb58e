/*
 * Stops the brand list's loading footer and shows a "没有更多了！" toast, since the brand list has only
 * one page.
 */
package com.valrorix.www.Activity.Home;

import com.prinetec.www.codes.utils.tools.other.NoticeUtils;

class NoMoreDataRunnable implements Runnable {
	final HomeBuyBigActivity activity;

	NoMoreDataRunnable(HomeBuyBigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.brandListView.loadComplete();
		NoticeUtils.mustToast(activity.getApplication(), "没有更多了！");
	}
}
