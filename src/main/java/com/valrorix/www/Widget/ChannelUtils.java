/*
 * Returns AppConfig.CHANNEL; the context argument is not read.
 */
package com.valrorix.www.Widget;

import android.content.Context;

import com.valrorix.www.nsyh001project.AppConfig;

/**
 * 渠道号
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        return AppConfig.CHANNEL;
    }
}
