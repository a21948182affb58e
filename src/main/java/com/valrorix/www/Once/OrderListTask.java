/*
 * Animation listener for the splash screen whose three callbacks are empty, so the start, end and
 * repeat of the animation trigger nothing here.
 */
package com.valrorix.www.Once;

import android.view.animation.Animation;

/**
 * 启动动画的监听；跳转由 ArticleListTask 发出，这里不做处理
 */
class OrderListTask implements Animation.AnimationListener {
	final SplashActivity activity;

	OrderListTask(SplashActivity activity) {
		this.activity = activity;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
