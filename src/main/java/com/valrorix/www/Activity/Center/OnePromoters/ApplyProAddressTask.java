/*
 * Fetches address data over HTTP for CenterApplyProActivity and passes the result to its
 * showDialog. Both error callbacks run the base error handling first and then cancel the
 * activity's dialog, so that dialog field must be set before this task runs.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ApplyProAddressTask extends JGHttpAsyncTask<AddressData> {
	final CenterApplyProActivity activity;

	ApplyProAddressTask(CenterApplyProActivity activity,
			String route, Context context, boolean global, boolean init,
			Class... classes) {
		super(route, context, global, init, classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(AddressData data) {
		activity.showDialog(data);
	}

	@Override
	public void onError(ErrorRequest e) {
		super.onError(e);
		activity.dialog.cancel();
	}

	@Override
	public void onError(Exception e) {
		super.onError(e);
		activity.dialog.cancel();
	}
}
