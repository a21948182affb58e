/*
 * Reports the result of a share made through the Umeng social SDK. Each of the success, error and
 * cancel callbacks shows a short toast on the invite activity that names the platform.
 */
package com.valrorix.www.Activity.Center;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享监听
 */
class InviteShareListener implements UMShareListener {
    final CenterMyInviteActivity activity;

    InviteShareListener(CenterMyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

        // Only the success path also writes a debug log entry with the platform.
        com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
        Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();

    }
}
