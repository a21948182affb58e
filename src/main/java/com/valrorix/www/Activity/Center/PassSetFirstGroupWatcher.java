/*
 * Text watcher that moves focus forward through the six password boxes as each receives one
 * character, and from the sixth box to the first confirm box.
 */
package com.valrorix.www.Activity.Center;

import android.text.Editable;
import android.text.TextWatcher;

class PassSetFirstGroupWatcher implements TextWatcher {

	final CenterPassSetActivity activity;

	PassSetFirstGroupWatcher(CenterPassSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// The box to leave is found by focus rather than by which Editable changed, so one
		// instance can serve all six boxes. A length other than 1, such as after a deletion, moves
		// nothing.
		if (s.toString().length() == 1) {
			if (activity.passChart1.isFocused()) {
				activity.passChart1.clearFocus();
				activity.passChart2.requestFocus();
			} else if (activity.passChart2.isFocused()) {
				activity.passChart2.clearFocus();
				activity.passChart3.requestFocus();
			} else if (activity.passChart3.isFocused()) {
				activity.passChart3.clearFocus();
				activity.passChart4.requestFocus();
			} else if (activity.passChart4.isFocused()) {
				activity.passChart4.clearFocus();
				activity.passChart5.requestFocus();
			} else if (activity.passChart5.isFocused()) {
				activity.passChart5.clearFocus();
				activity.passChart6.requestFocus();
			} else if (activity.passChart6.isFocused()) {
				activity.passChart6.clearFocus();
				activity.confirmChart1.requestFocus();
			}
		}
	}
}
