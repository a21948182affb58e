/*
 * Stand-in for the share SDK's platform list (no registry serves the share SDK).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SMS, QQ, QZONE, SINA
}
