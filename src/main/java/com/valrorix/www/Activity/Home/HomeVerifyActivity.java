/*
 * Verification screen for claiming money from an activity. findViewById loads a captcha image from
 * the server for the stored session, and tapping the image loads a new one. The send button checks
 * that a code was typed, shows a progress dialog, and posts the code with the activity id to
 * "activity/send-money" through SendMoneyTask. The page reads the activity id from the intent in
 * onCreate before any click can use it.
 */
package com.valrorix.www.Activity.Home;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.valrorix.www.Entity.Center.SendRed;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

public class HomeVerifyActivity extends ActivityBase implements View.OnClickListener {

	private SimpleDraweeView headPhoto;
	Dialog progressDialog;
	private TextView sendVerifyButton;
	private EditText verifyInput;
	/*页面传递的参数*/
	String activityId;
	private String registrationId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_h_verify);
		setNavTitleText("验证");
		setNavBackButton();
		registrationId = PrefsHelper.getString(getBaseContext(), "registrationId");
		// An empty "actid" extra makes submitVerify send the fixed activity value 2 instead.
		activityId = getIntent().getStringExtra("actid");
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		headPhoto = (SimpleDraweeView) findViewById(R.id.cIVheadPhoto);
		// Runs right after headPhoto is assigned, because loadCaptcha sets the image on that view.
		loadCaptcha();
		headPhoto.setOnClickListener(this);
		sendVerifyButton = (TextView) findViewById(R.id.sendverify);
		sendVerifyButton.setOnClickListener(this);
		verifyInput = (EditText) findViewById(R.id.verifyInt);
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cIVheadPhoto:
			loadCaptcha();
			break;
		case R.id.sendverify:
			submitVerify();
			break;

		}
	}

	final void loadCaptcha() {
		// The URL carries the stored jsessionId, URI-encoded, so the captcha is tied to the same
		// session that later submits the code.
		Uri imgUri = Uri.parse(HttpParamValues.getHttpAddress("member/math-verify") + "?type=0&param=" + Uri.encode(PrefsHelper.getString(HomeVerifyActivity.this, "jsessionId")));

		// Clear cached copies so a fresh captcha image is loaded
		ImagePipeline imagePipeline = Fresco.getImagePipeline();
		imagePipeline.evictFromMemoryCache(imgUri);
		imagePipeline.evictFromDiskCache(imgUri);
		imagePipeline.evictFromCache(imgUri);

		// The URI is the same on every call, so only the evictions above make this trigger a new
		// download instead of showing the old picture.
		headPhoto.setImageURI(imgUri);
	}

	// 确认验证码是否填写
	private void submitVerify() {
		// The input is trimmed here and again when sent, so spaces around the code are neither
		// checked nor submitted.
		if (ParamsCheck.isNull(verifyInput.getText().toString().trim())) {
			NoticeUtils.mustToast(HomeVerifyActivity.this, "请输入验证码！");
		} else {
			progressDialog = DialogProgress.creatRequestDialog(HomeVerifyActivity.this, "");
			progressDialog.show();
			JGHttpAsyncTask<SendRed> sendMoneyTask = new SendMoneyTask(HomeVerifyActivity.this, "activity/send-money", this, true, true, SendRed.class);

			// Any non-empty id is sent as a string, while the fallback is sent as the number 2.
			if (!"".equals(activityId)) {
				sendMoneyTask.addParam("activity", activityId);
			} else {
				sendMoneyTask.addParam("activity", 2);
			}
			sendMoneyTask.addParam("from", 1);
			sendMoneyTask.addParam("code", verifyInput.getText().toString().trim());
			sendMoneyTask.execute();
		}
	}

	public final void showToast(String string) {
		NoticeUtils.mustToast(HomeVerifyActivity.this, string);
	}

}
