/*
 * Holds only a PaySign, read through getSign; there is no setter.
 */
package com.valrorix.www.OtherSDk.WeChatPay;

/**
 * 微信支付预下单返回的 data：sign 为调起微信支付的参数
 */
public class WxPrepayResponse {

    private WeChatPayBean.PayData.PaySign sign;

    public WeChatPayBean.PayData.PaySign getSign() {
        return sign;
    }
}
