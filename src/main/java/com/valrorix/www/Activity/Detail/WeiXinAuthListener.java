/*
 * Receives the result of WeChat authorization from the Umeng social SDK for
 * WeiXinAccreditActivity. Each of the three callbacks clears the activity's checkBindState flag.
 * Only onComplete also copies openid, unionid, access_token, expires_in and refresh_token from the
 * returned map into the activity and then calls bindWeixinAccount, so binding runs after the fresh
 * values are stored.
 */
package com.valrorix.www.Activity.Detail;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WeiXinAuthListener implements UMAuthListener {
        final WeiXinAccreditActivity activity;
        WeiXinAuthListener(WeiXinAccreditActivity activity){
                this.activity=activity;
            }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            activity.checkBindState = false;
            // A key missing from the map leaves the matching field null, since Map.get returns
            // null for absent keys.
            activity.openId = data.get("openid");
            activity.unionId = data.get("unionid");
            activity.accessToken = data.get("access_token");
            activity.expiresIn = data.get("expires_in");
            activity.refreshToken = data.get("refresh_token");
            LogUtils.i(activity.openId + "-------openidopenidopenidopenidopenidopenidopenid");
            LogUtils.i(activity.unionId + "------unionidunionidunionidunionidunionidunionid");
            /***** 以上为微信授权返回的信息 *****/
            activity.bindWeixinAccount();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            activity.checkBindState = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            activity.checkBindState = false;
        }
    }
