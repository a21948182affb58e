/*
 * Reads device identifiers through the telephony and Wi-Fi system services. Each getter catches
 * any exception from its service call, so a missing service, a SecurityException for absent
 * permissions, or a null result used inside the try yields a default value instead of a crash.
 */
package com.prinetec.www.codes.utils.tools.other;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 手机设备工具
 */
public class MobileUtils {
    /**
     *  获得手机IMEI
     * @param context
     * @return String imei
     */
    public static String getMobileIMEI(Context context){
        String imei = "";
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imei = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            // Only the IMEI getter substitutes a fixed fallback string on failure; the other
            // getters fall back to an empty string.
            imei = "1257345";
        }
        return imei;
    }

    /**
     *  获得手机类型
     * @param context
     * @return String type
     */
    public static String getMobileType(Context context){
        String type = "";
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // The int phone type constant becomes its decimal text by concatenation.
            type = tm.getPhoneType() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     *  获得手机的电话号码
     * @param context
     * @return String phone_number
     */
    public static String getMobliePhoneNumber(Context context){
        String phone_number = "";
        TelephonyManager phoneManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            phone_number = phoneManager.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phone_number;
    }

    /**
     * 获得手机MAC
     * @param context
     * @return String mac
     */
    public static String getMoblieMac(Context context){
        String mac = "";
        WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        try {
            // A null connection info or MAC raises a NullPointerException here, which the catch
            // turns into an empty string.
            mac = wifi.getConnectionInfo().getMacAddress().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }
}
