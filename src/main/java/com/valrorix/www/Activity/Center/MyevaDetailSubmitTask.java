/*
 * Network task that submits an evaluation detail. When the response's isSuccess is "T", it calls
 * the activity's setNotice and then finishes the activity; otherwise the screen stays open.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MyevaDetailSubmitTask extends JGHttpAsyncTask<IsSuccessData> {

	final CenterMyevaDetailActivity activity;

	MyevaDetailSubmitTask(CenterMyevaDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(IsSuccessData t) {

		if (t.getIsSuccess().equals("T")) {
			activity.setNotice();
			activity.finish();
		}
	}
}
