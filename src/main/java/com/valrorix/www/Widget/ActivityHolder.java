/*
 * One static Activity reference, null until assigned and held until replaced.
 */
package com.valrorix.www.Widget;

import android.app.Activity;

/**
 * 保存当前的搜索页，供其他页面取用
 */
public class ActivityHolder {
    public static Activity activity;
}
