/*
 * Closes the HomeURLActivity it was built with when its back image is tapped.
 */
package com.valrorix.www.Activity.Home;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final HomeURLActivity activity;

	BackClickListener(HomeURLActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
