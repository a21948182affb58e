/*
 * Network task that checks the verification code entered on CenterPaypassActivity. When the nested
 * isSuccess is "T", it stops the countdown, relabels the get-code text, clears the input and opens
 * CenterPassSetActivity. Otherwise it reveals the wrong-code text. An empty body shows a
 * server-fault toast.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class PaypassCheckCodeTask extends JGHttpAsyncTask<MobileCode> {

	final CenterPaypassActivity activity;

	PaypassCheckCodeTask(CenterPaypassActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
		super(route, context, stringJson, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(MobileCode t) {

	}

	@Override
	public void getJson(String result) {
		super.getJson(result);

		LogUtils.i("----checkCode---e--", "---" + result);

		if (result != null && result.length() > 0) {
			MobileCode mResult = JSON.parseObject(result, MobileCode.class);
			if (mResult.getData() != null && "T".equals(mResult.getData().getIsSuccess())) {
				activity.countdownTimer.cancel();
				activity.getCodeText.setText("重新验证");
				activity.getCodeInput().setText("");
				// The password screen is started on top of this one without finishing it.
				activity.startActivity(new Intent(activity, CenterPassSetActivity.class));
			} else
				activity.codeWrongText.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			LogUtils.d("-----------checkCode---:   ", "服务器checkCode故障");
		}
	}

	@Override
	public void onError(ErrorRequest error) {
		super.onError(error);
		// Resetting codeCooldown to 0 on a request error matches PaypassSendCodeTask, which sets
		// it to 1 only after a code was sent.
		activity.codeCooldown = 0;
	}
}
