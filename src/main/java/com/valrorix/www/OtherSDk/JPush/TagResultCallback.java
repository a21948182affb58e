/*
 * Result callback for setting JPush tags: code 0 logs success, 6002 (timeout) requeues the same
 * tags as a SEQUENCE_TAGS message on the manager's handler if a network is up, and any other code
 * logs an error.
 */
package com.valrorix.www.OtherSDk.JPush;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 设置Tags的结果；超时(6002)时联网则60秒后重设
 */
class TagResultCallback implements TagAliasCallback {
    final JPushManager manager;

    TagResultCallback(JPushManager manager) {
        this.manager = manager;
    }

    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:
                Log.i("JPush", "Set tag and alias success");
                break;
            case 6002:
                Log.i("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");
                if (TagAliasUtils.isConnected(manager.context)) {
                    // The delay is 1000 * 60 = 60000 ms; no retry count is kept, so each timeout
                    // with a network schedules another attempt.
                    manager.handler.sendMessageDelayed(manager.handler.obtainMessage(JPushManager.SEQUENCE_TAGS, tags), 1000 * 60);
                } else {
                    Log.i("JPush", "No network");
                }
                break;
            default:
                Log.e("JPush", "Failed with errorCode = " + code);
        }
    }
}
