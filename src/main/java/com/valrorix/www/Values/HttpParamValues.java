/*
 * Static request settings: a base server address that can be changed at runtime, global strings
 * filled in elsewhere, and getHttpAddress to join the base with a route.
 */
package com.valrorix.www.Values;

/**
 * 网络请求用到的地址与全局参数
 */
public class HttpParamValues {

    /*服务器地址(设置项)，默认本机*/
    public static String HTTP_ADDRESS = "http://127.0.0.1:8080/";

    public static String ADDRESS_STRING = "";       // 定位得到的地址
    public static String HTTP_USER_ID = "";         // 一号推广员添加的会员id
    public static String HTTP_VALUE_LATITUDE = "";  // 纬度
    public static String HTTP_VALUE_LONGITUDE = ""; // 经度
    public static String HTTP_VALUE_SECRET = "";    // index/start 返回的秘钥
    public static boolean MINE_SHOW = false;        // 是否显示"我的"

    /*接口地址 = 服务器地址 + 路由(可带前导斜杠，可为空)*/
    public static String getHttpAddress(String route) {
        if (route == null) {
            return HTTP_ADDRESS;
        }
        // Strips every leading slash so it is not doubled after the base, which ends in one:
        // "//goods/list" becomes "goods/list". Null or "" returns the base alone.
        while (route.startsWith("/")) {
            route = route.substring(1);
        }
        return HTTP_ADDRESS + route;
    }
}
