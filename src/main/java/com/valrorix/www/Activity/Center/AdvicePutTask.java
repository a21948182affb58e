/*
 * Network task that submits user feedback and reports the outcome with toasts. It ignores the
 * typed postExecute result and parses the raw JSON itself in getJson with fastjson. Success needs
 * the outer isSuccess to be "success" and the nested data isSuccess to be "T"; only then is the
 * feedback input cleared.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.AdvicePutData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AdvicePutTask extends JGHttpAsyncTask<AdvicePutData> {

	final CenterAdviceActivity activity;

	AdvicePutTask(CenterAdviceActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
		super(route, context, stringJson, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(AdvicePutData t) {

	}

	@Override
	public void getJson(String result) {
		super.getJson(result);

		LogUtils.i("----advicePut---e--", "---" + result);

		// A null or empty body is treated as a server fault, and this toast uses the application
		// context rather than the activity.
		if (result != null && result.length() > 0) {
			AdvicePutData mResult = JSON.parseObject(result, AdvicePutData.class);
			// Comparing from the literal side means a missing outer flag falls to the server-fault
			// branch instead of throwing.
			if ("success".equals(mResult.getIsSuccess())) {
				if ("T".equals(mResult.getData().getIsSuccess())) {
					activity.getAdviceWordView().setText("");
					Toast.makeText(activity, "提交成功~", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "提交失败，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			LogUtils.d("-----------advicePut---:   ", "服务器adviceType故障");
		}
	}

	@Override
	public void onError(ErrorRequest error) {
		super.onError(error);
	}

	@Override
	public void onError(Exception e) {
		super.onError(e);
	}
}
