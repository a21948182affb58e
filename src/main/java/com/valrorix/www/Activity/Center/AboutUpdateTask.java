/*
 * Network task that checks for an app update. Status 1 passes the remarks and upgrade URL to the
 * activity's showToast, status 0 calls showNew, and any other status does nothing.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.UpdataData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AboutUpdateTask extends JGHttpAsyncTask<UpdataData> {

	final CenterAboutActivity activity;

	AboutUpdateTask(CenterAboutActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(UpdataData t) {
		if (t.getStatus() == 1) {
			activity.showToast(t.getRemarks(), t.getUpgradeURL());
		} else if (t.getStatus() == 0) {
			activity.showNew();
		}
	}
}
