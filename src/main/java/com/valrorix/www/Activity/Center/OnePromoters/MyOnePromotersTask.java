/*
 * Fills the promoter-centre header of CenterMyOnePromotersActivity from one response. It shows the
 * name and number joined by a space, the promoted-people count, and the commission prefixed with
 * "￥", so a commission of 12.5 shows as "￥12.5". Both error paths run the base handling and then
 * cancel the activity's dialog.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;
import android.view.View;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.OnePro.OneProCenterData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MyOnePromotersTask extends JGHttpAsyncTask<OneProCenterData> {
	final CenterMyOnePromotersActivity activity;

	MyOnePromotersTask(CenterMyOnePromotersActivity activity,
			String route, Context context, boolean global, boolean init,
			Class... classes) {
		super(route, context, global, init,
				classes);
		this.activity = activity;
	}

	@Override
	public void postExecute(OneProCenterData data) {
		activity.nameAndTelText.setText((new StringBuilder())
				.append(data.getName()).append(" ")
				.append(data.getNum()).toString());
		// peoNum is written before the check, so the activity holds the count even when the label
		// is hidden.
		activity.peoNum = data.getCount();
		// With a count of zero the label is hidden. Otherwise it reads, for
		// example, "推广5人".
		if (activity.peoNum == 0) {
			activity.toProText.setVisibility(View.GONE);
		} else {
			activity.toProText.setText((new StringBuilder()).append("推广")
					.append(data.getCount()).append("人").toString());
		}
		activity.toMoneyText.setText((new StringBuilder()).append("￥")
				.append(data.getCommission()).toString());
		// On success the dialog is closed after all fields are filled.
		activity.dialog.cancel();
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
