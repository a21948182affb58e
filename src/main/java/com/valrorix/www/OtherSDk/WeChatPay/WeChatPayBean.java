/*
 * Data bean for the prepay reply: isSuccess, then data, whose sign is a PaySign holding the seven
 * string values a pay request is built from. Each class has only getters and setters, and every
 * field starts null until set.
 */
package com.valrorix.www.OtherSDk.WeChatPay;

/**
 * 微信支付预下单(payment/wx-payment)：data.sign 为调起微信支付的参数
 */
public class WeChatPayBean {

    /**
     * Held as a String, so callers compare text rather than test a boolean.
     */
    private String isSuccess;
    private PayData data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public PayData getData() {
        return data;
    }

    public void setData(PayData data) {
        this.data = data;
    }

    public static class PayData {

        /**
         * Same name as PaySign.sign but holds the whole PaySign object, so
         * getData().getSign().getSign() reaches the signature string.
         */
        private PaySign sign;

        public PaySign getSign() {
            return sign;
        }

        public void setSign(PaySign sign) {
            this.sign = sign;
        }

        /**
         * Seven string fields with matching getters and setters; the Wx prefix on wxpackage is the
         * only name here that differs from the plain lowercase style of the others.
         */
        public static class PaySign {

            private String appid;
            private String noncestr;
            private String partnerid;
            private String prepayid;
            /**
             * The signature string itself, unlike the outer PayData.sign, which holds this whole
             * object.
             */
            private String sign;
            /**
             * Kept as a String, so any numeric use needs parsing by the caller.
             */
            private String timestamp;
            private String wxpackage;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getWxpackage() {
                return wxpackage;
            }

            public void setWxpackage(String wxpackage) {
                this.wxpackage = wxpackage;
            }
        }
    }
}
