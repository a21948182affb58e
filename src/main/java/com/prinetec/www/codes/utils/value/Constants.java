package com.prinetec.www.codes.utils.value;

/**
 * 公共常量
 *
 */
public class Constants {
    //是否需要LOG打印
    public static boolean log_print = false;
    //是否需要提示信息（TOAST）
    public static boolean notice_print = false;
}
