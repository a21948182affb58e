package com.valrorix.www.nsyh001project.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 项目中微信的回调
 */
public class WXEntryActivity extends WXCallbackActivity {

}
