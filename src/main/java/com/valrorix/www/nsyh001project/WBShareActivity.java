package com.valrorix.www.nsyh001project;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 项目新浪微博分享的activity
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
