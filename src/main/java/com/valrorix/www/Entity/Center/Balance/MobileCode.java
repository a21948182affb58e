/*
 * Carries only data, whose single isSuccess string reports a verification code or payment password
 * step. If data is missing, getData returns null.
 */
package com.valrorix.www.Entity.Center.Balance;

/**
 * 手机验证码与支付密码操作结果，data.isSuccess 为 "T" 表示成功（fastjson 只经 setter 填值）
 */
public class MobileCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String isSuccess;

        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
