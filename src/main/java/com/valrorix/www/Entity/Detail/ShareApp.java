package com.valrorix.www.Entity.Detail;

/**
 * activity/app-share 上报推送id的返回(不读取内容)
 */
public class ShareApp {
}
