/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.valrorix.www.nsyh001project;

public final class Permissions {
// 极光推送相关权限
	public final static class JPushPermission {
		public static final String JPUSH_MESSAGE = "com.valrorix.www.nsyh001project.permission.JPUSH_MESSAGE";
	}
}
