/*
 * Open-button action for the guide: runs initView, which reports the install and writes default
 * preferences, then finishes the guide and starts MainActivity.
 */
package com.valrorix.www.Once;

import android.content.Intent;
import android.view.View;

import com.valrorix.www.Main.MainActivity;

class StartClickListener implements View.OnClickListener{
    final FirstHelpActivity activity;

    StartClickListener(FirstHelpActivity activity) {
	    this.activity=activity;
    }
	public void onClick(View v) {
		activity. initView();	
		Intent intent = new Intent(activity, MainActivity.class);
		activity.finish();	
		activity.startActivity(intent);
	}
}
