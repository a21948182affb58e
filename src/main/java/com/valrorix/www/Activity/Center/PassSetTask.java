/*
 * Network task that submits the new payment password and handles the raw JSON in getJson with
 * fastjson, leaving postExecute empty. A nested isSuccess of "T" clears the six password boxes,
 * shows a long toast and finishes the activity. Any other parsed result shows a failure toast, and
 * an empty body shows a server-fault toast.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class PassSetTask extends JGHttpAsyncTask<MobileCode> {

	final CenterPassSetActivity activity;

	PassSetTask(CenterPassSetActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
		super(route, context, stringJson, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(MobileCode t) {

	}

	@Override
	public void getJson(String result) {
		super.getJson(result);

		LogUtils.i("----passset---e--", "---" + result);

		if (result != null && result.length() > 0) {
			MobileCode mResult = JSON.parseObject(result, MobileCode.class);
			// The null check on data comes first, so a response without a data object goes to the
			// failure branch instead of dereferencing null.
			if (mResult.getData() != null && "T".equals(mResult.getData().getIsSuccess())) {
				activity.passChart1.setText("");
				activity.passChart2.setText("");
				activity.passChart3.setText("");
				activity.passChart4.setText("");
				activity.passChart5.setText("");
				activity.passChart6.setText("");
				Toast.makeText(activity, "密码设置成功~", Toast.LENGTH_LONG).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "设置失败，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			LogUtils.d("-----------passset---:   ", "服务器passset故障");
		}
	}

	@Override
	public void onError(ErrorRequest error) {
		super.onError(error);
	}
}
