/*
 * Network task that loads the feedback categories, parsing the raw JSON in getJson with fastjson
 * while postExecute stays empty. When the outer flag is "success", it builds an AdviceTypeDialog
 * over the category list, wires the confirm button to AdviceTypeChoiceListener and shows the
 * dialog. It then fills the activity's type label from the entry at selectedType. An empty body or
 * any other flag shows a server-fault toast.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.AdviceTypeData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.AdviceTypeDialog;

import java.util.List;

class AdviceTypeLoadTask extends JGHttpAsyncTask<AdviceTypeData> {

	final CenterAdviceActivity activity;

	AdviceTypeLoadTask(CenterAdviceActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
		super(route, context, stringJson, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(AdviceTypeData t) {

	}

	@Override
	public void getJson(String result) {
		super.getJson(result);

		if (result != null && result.length() > 0) {
			LogUtils.i("--------------adviceType--", "-------------  :" + result);
			AdviceTypeData tResult = JSON.parseObject(result, AdviceTypeData.class);
			if ("success".equals(tResult.getIsSuccess())) {
				final List<AdviceTypeData.DataEntity.OpinionTypeEntity> adviceChoiceData = tResult.getData().getOpinionType();

				AdviceTypeDialog.AdviceTypeDialogBuilder adBuilder = new AdviceTypeDialog.AdviceTypeDialogBuilder(activity);
				adBuilder.setadviceChoiceData(adviceChoiceData);
				// The listener receives this task and the same list, so after a pick it reaches
				// the activity and the list back through them.
				adBuilder.setPositiveButton("确定", new AdviceTypeChoiceListener(this, adviceChoiceData));
				adBuilder.create().show();
				// Runs right after show() returns, so the label holds the entry at the current
				// selectedType before any choice is made.
				activity.typeTextView.setText(adviceChoiceData.get(CenterAdviceActivity.selectedType).getName());
			} else {
				Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
			LogUtils.d("-----------adviceType---:   ", "服务器adviceType故障");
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
