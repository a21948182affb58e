package com.prinetec.www.codes.utils.tools.other;

/**
 * 手机设备管理器
 *
 */
public class PhoneUtils {

}
