/*
 * Request task for the brands of one category. On success it passes the data to setListImage and
 * then closes the activity's current progress dialog. On either error it only closes the dialog,
 * so the previous brand list stays.
 */
package com.valrorix.www.Activity.Home;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Home.BrandInfoData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BrandListTask extends JGHttpAsyncTask<BrandInfoData> {
	final HomeBuyBigActivity activity;

	BrandListTask(HomeBuyBigActivity activity,
			String route, Context context, boolean global,
			boolean init, Class... classes) {
		super(route, context, global, init,
				classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(BrandInfoData data) {
		activity.setListImage(data);
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(Exception e) {
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(ErrorRequest errorRequest) {
		// The ErrorRequest path runs the base handling first and then closes the dialog.
		super.onError(errorRequest);
		activity.progressDialog.cancel();
	}
}
