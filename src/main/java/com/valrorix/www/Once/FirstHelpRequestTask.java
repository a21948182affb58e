/*
 * Install-report request for FirstHelpActivity: a successful reply is discarded, and on an
 * exception the activity's default preference flags are written again through setMark.
 */
package com.valrorix.www.Once;

import android.content.Context;

import com.valrorix.www.Entity.Center.DataString;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class FirstHelpRequestTask  extends  JGHttpAsyncTask<DataString>{
    final FirstHelpActivity activity;

    FirstHelpRequestTask(FirstHelpActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
    	super(route,context,global,init, classes);
	    this.activity=activity;
	}

	public void postExecute(DataString data) {
	}

	public void onError(Exception ex) {
		activity.setMark();
	}
}
