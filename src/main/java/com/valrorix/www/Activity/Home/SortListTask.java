/*
 * Request task for the category list. On success it stores the data in sortList, closes the
 * dialog, and then calls setListData. On either error it only closes the dialog, and no brands are
 * requested.
 */
package com.valrorix.www.Activity.Home;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Home.SortListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SortListTask extends JGHttpAsyncTask<SortListData> {
	final HomeBuyBigActivity activity;

	SortListTask(HomeBuyBigActivity activity,
			String route, Context context, boolean global,
			boolean init, Class... classes) {
		super(route, context, global, init,
				classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(SortListData data) {
		activity.sortList = data;
		// The dialog is closed before setListData runs, because setListData opens a new one of its
		// own. Closing it afterwards would close the new dialog instead.
		activity.progressDialog.cancel();
		activity.setListData();
	}

	@Override
	public void onError(Exception e) {
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(ErrorRequest errorRequest) {
		super.onError(errorRequest);
		activity.progressDialog.cancel();
	}
}
