/*
 * Compile-time constants for this build: package name, build type, channel, debug flag, and
 * version code and name.
 */
package com.valrorix.www.nsyh001project;

public final class AppConfig {
    public static final String PACKAGE_NAME = "com.valrorix.www.nsyh001project";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "valrorix";
    public static final boolean DEBUG = false;

    // Version Info
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.0.9.0707_release";

}
