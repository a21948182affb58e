/*
 * Text watcher that steps focus through the six confirm-password boxes as each is filled with one
 * character. After the sixth box it only clears focus, leaving no box focused.
 */
package com.valrorix.www.Activity.Center;

import android.text.Editable;
import android.text.TextWatcher;

class PassSetSecondGroupWatcher implements TextWatcher {

	final CenterPassSetActivity activity;

	PassSetSecondGroupWatcher(CenterPassSetActivity activity) {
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

		// Focus is located by checking each box in turn rather than by using s, so a single
		// watcher can serve every box. A box emptied to length 0 keeps focus.
		if (s.toString().length() == 1) {

			if (activity.confirmChart1.isFocused()) {
				activity.confirmChart1.clearFocus();
				activity.confirmChart2.requestFocus();
			} else if (activity.confirmChart2.isFocused()) {
				activity.confirmChart2.clearFocus();
				activity.confirmChart3.requestFocus();
			} else if (activity.confirmChart3.isFocused()) {
				activity.confirmChart3.clearFocus();
				activity.confirmChart4.requestFocus();
			} else if (activity.confirmChart4.isFocused()) {
				activity.confirmChart4.clearFocus();
				activity.confirmChart5.requestFocus();
			} else if (activity.confirmChart5.isFocused()) {
				activity.confirmChart5.clearFocus();
				activity.confirmChart6.requestFocus();
			} else if (activity.confirmChart6.isFocused()) {
				activity.confirmChart6.clearFocus();
			}

		}
	}
}
