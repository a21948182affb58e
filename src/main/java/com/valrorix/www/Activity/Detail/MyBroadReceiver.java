/*
 * Receives broadcasts and keeps the latest "count" extra, cast to a string, in the message field,
 * overwriting the value from any earlier broadcast.
 */
package com.valrorix.www.Activity.Detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadReceiver extends BroadcastReceiver {

    private String message;

    @Override
    public void onReceive(Context context, Intent intent) {
        String s= (String) intent.getExtras().get("count");
        setCostomMsg(s.toString());
    }

    public void setCostomMsg(String msg) {
        this.message = msg;
    }

}
