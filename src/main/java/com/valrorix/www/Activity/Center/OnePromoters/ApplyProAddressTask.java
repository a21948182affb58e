package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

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
		// Every result goes straight to the region picker, with no check here.
		activity.showDialog(data);
	}
}
