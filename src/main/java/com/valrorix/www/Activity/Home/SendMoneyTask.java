/*
 * Finishes the claim request started from HomeVerifyActivity. Its progressDialog must already
 * exist, because each of the three callbacks cancels it before anything else. The SendRed reply is
 * never read: reaching postExecute alone counts as success.
 */
package com.valrorix.www.Activity.Home;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.SendRed;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 提交验证码领取红包：成功后提示并关闭验证页，失败时提示服务器返回的原因
 */
class SendMoneyTask extends JGHttpAsyncTask<SendRed> {
	final HomeVerifyActivity activity;

	SendMoneyTask(HomeVerifyActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(SendRed result) {
		activity.progressDialog.cancel();
		activity.showToast("领取成功");
		activity.finish();
	}

	@Override
	public void onError(ErrorRequest errorRequest) {
		// super is not called here, so the server's message in the toast is the only feedback on
		// this error.
		activity.progressDialog.cancel();
		activity.showToast(errorRequest.getMessage());
	}

	@Override
	public void onError(Exception e) {
		activity.progressDialog.cancel();
		super.onError(e);
	}
}
