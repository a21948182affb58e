/*
 * Background thread that sleeps SPLASH_MILLIS, then sends empty message 0 to the splash activity's
 * handler; an interrupt returns without sending it.
 */
package com.valrorix.www.Once;

/**
 * 启动页停留两秒后通知 SplashHandler 跳转
 */
class ArticleListTask extends Thread {
	static final long SPLASH_MILLIS = 2000;
	final SplashActivity activity;

	ArticleListTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SPLASH_MILLIS);
		} catch (InterruptedException e) {
			return;
		}
		activity.handler.sendEmptyMessage(0);
	}
}
