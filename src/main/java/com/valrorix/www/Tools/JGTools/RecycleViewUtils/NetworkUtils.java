/*
 * Reports the connection type as a two-slot string array and wraps it in boolean checks. Slot 0 is
 * "2" for connected Wi-Fi, "1" for connected mobile and "Unknown" otherwise, and slot 1 holds the
 * mobile subtype name. Wi-Fi is checked first, so when both are connected the answer is Wi-Fi.
 */
package com.valrorix.www.Tools.JGTools.RecycleViewUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Description: 判断网络类型的工具类
 *
 */
public class NetworkUtils {

	/**
	 * 判断是否是wifi连接
	 */
	public static boolean isWifi(Context context) {
		return "2".equals(getNetType(context)[0]);
	}

	/**
	 * 判断网络是否是流量
	 */
	public static boolean isMobile(Context context) {
		return "1".equals(getNetType(context)[0]);
	}

	/**
	 * 判断网络是否是有效状态
	 */
	public static boolean isNetAvailable(Context context) {
		// Calls getNetType twice, so the network state is read twice and can change between the
		// reads.
		return "1".equals(getNetType(context)[0]) || "2".equals(getNetType(context)[0]);
	}

	/**
	 * getNetType[0]:1为移动网络、2为wifi、Unknown为其他情况
	 */
	public static String[] getNetType(Context context) {
		String[] networkType = { "Unknown", "Unknown" };
		PackageManager pm = context.getPackageManager();
		// Without ACCESS_NETWORK_STATE granted, it returns Unknown without asking
		// ConnectivityManager.
		if (PackageManager.PERMISSION_GRANTED != pm.checkPermission("android.permission.ACCESS_NETWORK_STATE",
				context.getPackageName())) {
			networkType[0] = "Unknown";
			return networkType;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {//无法获取ConnectivityManager
			networkType[0] = "Unknown";
			return networkType;
		}
		NetworkInfo netinfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (netinfo != null && netinfo.getState() == NetworkInfo.State.CONNECTED){//wifi
			networkType[0] = "2";
			return networkType;
		}
		netinfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (netinfo != null && netinfo.getState() == NetworkInfo.State.CONNECTED) {//手机wap、net
			networkType[0] = "1";
			// Only the mobile branch fills slot 1. In every other case it stays "Unknown".
			networkType[1] = netinfo.getSubtypeName();
			return networkType;
		}
		return networkType;
	}
}
