/*
 * Close-button handler for the balance list popup: it dismisses the popup window and clears any
 * animation on its layout.
 */
package com.valrorix.www.Activity.Center;

import android.view.View;

class BalanceListPopupCloseListener implements View.OnClickListener {

	final BalanceListActivity activity;

	BalanceListPopupCloseListener(BalanceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
