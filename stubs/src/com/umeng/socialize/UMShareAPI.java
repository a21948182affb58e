/*
 * Stand-in for the share SDK's entry point (no registry serves the share SDK). No platform app
 * is installed here and there is no sign-in service: doOauthVerify answers cancelled; only a
 * test's own setOauthOpenId makes it answer success with that openid.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static String oauthOpenId;

    /** Test only: sign-in answers success with this openid (null: cancelled again). */
    public static void setOauthOpenId(String openId) {
        oauthOpenId = openId;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null && oauthOpenId != null) {
            java.util.Map<String, String> data = new java.util.HashMap<String, String>();
            data.put("openid", oauthOpenId);
            listener.onComplete(platform, 0, data);
        } else if (listener != null) {
            listener.onCancel(platform, 0);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
