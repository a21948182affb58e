/*
 * Because matches tests the whole string, it needs 1, then a digit from 3 to 9, then nine more
 * digits.
 */
package com.prinetec.www.codes.utils.tools.other;

/**
 * 格式校验
 */
public class VerifyUtils {

    /*11位手机号，1开头*/
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
