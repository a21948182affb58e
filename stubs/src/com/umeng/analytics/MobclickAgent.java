/*
 * Stand-in for the analytics SDK's MobclickAgent. The served jars (com.umeng.sdk:analytics 7.5.3
 * with common 1.5.3) fail bytecode verification under Robolectric (UMConfigure: "Expecting a
 * stackmap frame"), so the app's three calls land here: page-duration reports to an analytics
 * service, of which the stand-in keeps none.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
