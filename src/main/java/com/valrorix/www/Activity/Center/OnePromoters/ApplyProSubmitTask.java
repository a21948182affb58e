/*
 * Submits a promoter application and asks CenterApplyProActivity to show its toast only when the
 * returned success flag equals "T". Any other flag value gets no visible response from this class.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.valrorix.www.Entity.Center.Login.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ApplyProSubmitTask extends JGHttpAsyncTask<IsSuccessData> {
	final CenterApplyProActivity activity;

	ApplyProSubmitTask(CenterApplyProActivity activity,
			String route, Context context, boolean global, boolean init,
			Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(IsSuccessData data) {
		if (data.getIsSuccess().equals("T"))
			activity.showToast();
	}
}
