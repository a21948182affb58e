package com.valrorix.www.Entity.Center;

/**
 * 发放红包(activity/send-money)的 data，不读取其中的字段
 */
public class SendRed {
}
