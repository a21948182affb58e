/*
 * Parses year-month text into Unix seconds.
 */
package com.prinetec.www.codes.utils.tools.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具
 */
public class DataUtils {

    /*"年-月" 转为该月1日0点的时间戳(秒)*/
    public static String getTimeStamp(String yearMonth) {
        try {
            // Parsed in the default time zone, with one- or two-digit months accepted; unparseable
            // text yields an empty string.
            return String.valueOf(new SimpleDateFormat("yyyy-M", Locale.CHINA).parse(yearMonth).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }
}
