/*
 * Wraps a DataBean with two strings, isSuccess and money, plus whatever ShopCartNull declares.
 * Both are text, so a caller checks isSuccess by string comparison and parses money before any
 * arithmetic, handling null when either was never filled.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

/**
 * 领取红包(activity/send-red-envelope)
 */
public class WeiXinHongBaoBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String isSuccess;
        private String money;

        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
