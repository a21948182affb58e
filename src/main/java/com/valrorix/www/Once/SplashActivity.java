/*
 * Launch screen that picks the next screen. findViewById starts an ArticleListTask, initView gives
 * a loaded animation an OrderListTask listener, and SplashHandler runs navigateOnStart for any
 * message it receives. On a first run, navigateOnStart stores the default address, requests
 * location and, five seconds later, runs StartupRequests.init and opens FirstHelpActivity.
 * Otherwise it tries auto-login when enabled and online, clears transient flags and opens
 * MainActivity, with LoginTask reporting back through saveSession or clearLoginState.
 */
package com.valrorix.www.Once;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.jpush.android.api.JPushInterface;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.BaseUtil;
import com.valrorix.www.Entity.Center.Login.LoginData;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Main.StartupRequests;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;
import com.umeng.analytics.MobclickAgent;

import app.data.PrefsHelper;
import location.LocationUtils;

public class SplashActivity extends ActivityBase {
	Handler handler = new SplashHandler(this);
	/**
	 * Set only on the first-run path of navigateOnStart.
	 */
	private SplashCountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_splash);
		MobclickAgent.setDebugMode(true);
		findViewById();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume and pause is forwarded to both the push and analytics SDKs, in matching
		// pairs.
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();		
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void findViewById() {
		ArticleListTask orderListTask = new ArticleListTask(this);
		orderListTask.start();
	}

	final void navigateOnStart() {
		if (isFirstRun()) {						
			PrefsHelper.setString(this, "addressstr", HttpParamValues.ADDRESS_STRING);
			LocationUtils.getLocation(this);				
			// 5 * 1000 ms in 1000 ms ticks; onTick does nothing, so the only effect is onFinish
			// after about five seconds.
			countDownTimer = new SplashCountDownTimer(5 * 1000, 1000);
			countDownTimer.start();
			
		} else {
			//logined locale
			if (PrefsHelper.getMark(this,"isAutoLogin")) {
				// Login needs both the auto-login mark and a network; otherwise the user starts
				// logged out.
				if (BaseUtil.isOpenNetwork(this)) {
					login();
				} else {
					PrefsHelper.setMark(this, "isLogin",false);
				}
			}else{
				PrefsHelper.setMark(this, "isLogin",false);
			}
			PrefsHelper.setMark(this, "isGetData",false);
			PrefsHelper.setMark(this, "isHelpOrder",false);
			// MainActivity opens at once while login runs asynchronously, so it may start before
			// LoginTask sets isLogin.
			activityJump(MainActivity.class, true, true);		
		}
	}

	/**
	 * Sends the stored username and password, plus the push registration id that MyReceiver saved
	 * under registrationId.
	 */
	private void login() {
		JGHttpAsyncTask<LoginData> httpAsyncTasks = new LoginTask(this, "member/login", this, false, true, LoginData.class);
		httpAsyncTasks.addParam("username", PrefsHelper.getString(this, "username"));
		httpAsyncTasks.addParam("password", PrefsHelper.getString(this,  "password"));
		httpAsyncTasks.addParam("pushMask", PrefsHelper.getString(this, "registrationId"));
		httpAsyncTasks.execute();
	}

	final void saveSession(String jsessionId) {
		PrefsHelper.setString(this, "jsessionId", jsessionId);
		PrefsHelper.setMark(this, "isLogin",true);
		PrefsHelper.setMark(this, "isGetData",false);
	}

	final void clearLoginState() {
		PrefsHelper.setMark(this, "isLogin",false);
		PrefsHelper.setMark(this, "isGetData",false);
	}

	/**
	 * FirstHelpActivity.setMark sets this false, so the first-run path lasts until the guide's
	 * open button is pressed or its install request fails.
	 */
	private boolean isFirstRun() {
		return PrefsHelper.getMark(this,  "isFirstRun");
	}

	@Override
	protected void initView() {
		Animation pushAnim = AnimationUtils.loadAnimation(this, R.anim.splash_loading);
		pushAnim.setAnimationListener(new OrderListTask(this));
	}

	class SplashCountDownTimer extends CountDownTimer {

		public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			StartupRequests.init(getApplication());
			
			ActivityUtils.activityJump(SplashActivity.this, FirstHelpActivity.class, true, true);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}
}
