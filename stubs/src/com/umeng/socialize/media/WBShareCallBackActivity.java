/*
 * Stand-in for the share SDK's Weibo share callback screen (no registry serves the share SDK).
 * There is no Weibo client to answer, so it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
