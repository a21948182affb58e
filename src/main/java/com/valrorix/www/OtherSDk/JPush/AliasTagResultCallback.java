/*
 * Logs the push SDK's result for an alias or tag request; on the timeout code 6002 with a network
 * available, it reposts SEQUENCE_ALIAS with the same alias to the manager's handler as a retry.
 */
package com.valrorix.www.OtherSDk.JPush;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasTagResultCallback implements TagAliasCallback{
   final JPushManager manager;

   AliasTagResultCallback(JPushManager manager) {
	  this.manager=manager;
   }

	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
		case 0:
			logs = "Set tag and alias success";
			Log.i("JPush", logs);
			break;
		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			Log.i("JPush", logs);
			if (TagAliasUtils.isConnected(manager.context)) {
				// 1000 * 60 ms is the 60 s wait that the log line names.
				manager.handler.sendMessageDelayed(manager.handler.obtainMessage(JPushManager.SEQUENCE_ALIAS, alias), 1000 * 60);
			} else {
				Log.i("JPush", "No network");
			}
			break;
		default:
			logs = "Failed with errorCode = " + code;
			Log.e("JPush", logs);
		}
	}
}
