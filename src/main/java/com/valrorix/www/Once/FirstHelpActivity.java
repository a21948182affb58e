/*
 * Runs the first-launch guide: one full-screen image per entry of
 * ActivityConstants.firsthelpImagesIds is paged in a ViewPager, and the open button is shown after
 * reaching the last page and hidden after leaving it. PageChangeListener records the page in
 * currentPage and posts show or hide codes to OpenButtonHandler through handler.
 * StartClickListener ends the guide by calling initView, which sends the install report and writes
 * default preferences, and then opens MainActivity.
 */
package com.valrorix.www.Once;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.MobileUtils;
import com.prinetec.www.codes.utils.tools.other.PackInfoUtils;
import com.prinetec.www.codes.utils.value.ActivityConstants;
import com.valrorix.www.Entity.Center.DataString;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

import app.data.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动指引
 */
@SuppressLint("HandlerLeak")
public class FirstHelpActivity extends ActivityBase {
	/**
	 * Filled once in findViewById and handed to FirstHelpAdapter, which adds and removes these
	 * same views as pages.
	 */
	private List<View> pageViews;
	private ViewPager pager;
	private int pageWidth;

	/**
	 * The codes OpenButtonHandler checks: MSG_SHOW_OPEN shows the open button and MSG_HIDE_OPEN
	 * hides it.
	 */
	static final int MSG_SHOW_OPEN = 0;
	static final int MSG_HIDE_OPEN = 1;
	ImageView openButton;
	/**
	 * Last page reported by PageChangeListener, which reads it before overwriting it so it can
	 * tell when the user leaves the last page.
	 */
	int currentPage = 0;
	Handler handler = new OpenButtonHandler(this);

	public FirstHelpActivity() {
		pageViews = new ArrayList<View>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oncefirsthelp);
		findViewById();
		// Both marks are set as soon as the guide is created, before the user reaches the open
		// button.
		PrefsHelper.setMark(getBaseContext(), "doitonlyone",true);
		PrefsHelper.setMark(getBaseContext(), "isdoitonlyone",true);
	}

	final void slideToPage(int page) {
		// Offsets are page indexes times pageWidth; with a width of 480, going from page 1 to page
		// 2 runs from x=480 to x=960.
		TranslateAnimation mAnimation = new TranslateAnimation(currentPage * pageWidth, page * pageWidth, 0, 0);
		mAnimation.setDuration(300);
		mAnimation.setFillAfter(true);
	}

	@Override
	protected void findViewById() {
		for (int i = 0; i < ActivityConstants.firsthelpImagesIds.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(ActivityConstants.firsthelpImagesIds[i]);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			pageViews.add(imageView);
		}
		openButton = (ImageView) findViewById(com.dreamsxuan.www.R.id.open);
		FirstHelpAdapter adapter = new FirstHelpAdapter(pageViews);
		pager = (ViewPager) findViewById(com.dreamsxuan.www.R.id.contentPager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		openButton.setOnClickListener(new StartClickListener(this));
	}

	@Override
	protected void initView() {
		boolean isFirstRun = PrefsHelper.getMark(this, "isFirstRun");		
			// Reports the install to index/install with version, IMEI, phone type and installType
			// 1; FirstHelpRequestTask ignores the reply.
			JGHttpAsyncTask<DataString> httpAsyncTasks=new FirstHelpRequestTask(this, 
					"index/install",this, false, true, DataString.class);
			httpAsyncTasks.addParam("version", PackInfoUtils.getVersion(this));
			httpAsyncTasks.addParam("imei",MobileUtils.getMobileIMEI(this));
			httpAsyncTasks.addParam("system","android");
			httpAsyncTasks.addParam("phoneType", MobileUtils.getMobileType(this));
			httpAsyncTasks.addParam("installType", "1");
			httpAsyncTasks.execute();
			// setMark runs right after execute, without waiting for the reply, so the defaults are
			// written whether or not the request succeeds.
			setMark();
	}
	
	/**
	 * Writes the post-guide baseline: logged out, no auto-login, isFirstRun false so
	 * SplashActivity skips the guide on the next launch, GPS and downloads allowed, historyId 1
	 * and the default address.
	 */
	public void setMark(){
		PrefsHelper.setMark(this, "isAutoLogin",false);
		PrefsHelper.setMark(this, "isLogin",false);
		PrefsHelper.setMark(this, "isGetData",false);
		PrefsHelper.setMark(this, "isFirstRun",false);
		PrefsHelper.setMark(this, "isAllowGps",true);
		PrefsHelper.setMark(this, "isAllowDown",true);
		PrefsHelper.setMark(this, "isHelpOrder", false);
		PrefsHelper.setInt(this, "historyId", 1);
		PrefsHelper.setString(this, "addressstr", HttpParamValues.ADDRESS_STRING);
		PrefsHelper.setMark(this, "firstLogin", true);
	}
}
