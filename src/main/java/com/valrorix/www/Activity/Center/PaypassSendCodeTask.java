/*
 * Network task that asks the server to send a verification code for the payment password. A nested
 * isSuccess of "T" sets the activity's codeCooldown to 1 and starts its countdown timer. Any other
 * parsed reply or an empty body shows a server-fault toast, and a request error resets
 * codeCooldown to 0.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class PaypassSendCodeTask extends JGHttpAsyncTask<MobileCode> {

	final CenterPaypassActivity activity;

	PaypassSendCodeTask(CenterPaypassActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
		super(route, context, stringJson, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(MobileCode t) {

	}

	@Override
	public void getJson(String result) {
		super.getJson(result);

		LogUtils.i("----paypass---e--", "---" + result);

		if (result != null && result.length() > 0) {
			MobileCode mResult = JSON.parseObject(result, MobileCode.class);
			if (mResult.getData() != null && "T".equals(mResult.getData().getIsSuccess())) {
				// codeCooldown is shared with PaypassCheckCodeTask, whose error path also sets it
				// back to 0.
				activity.codeCooldown = 1;
				activity.countdownTimer.start();
			} else {
				Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			LogUtils.d("-----------paypass---:   ", "服务器paypass故障");
		}
	}

	@Override
	public void onError(ErrorRequest error) {
		super.onError(error);
		activity.codeCooldown = 0;
	}
}
