/*
 * Balance screen data. The outer isSuccess and data lead to DataBean, which holds the current
 * balance and the list of top-up tiers. Each tier has an amount, an activity id, a type and a
 * voucher amount, all Strings with getters and setters.
 */
package com.valrorix.www.Entity.Center.Balance;

import java.util.List;

/**
 * 我的余额与充值活动(balance/fund-my)
 */
public class MyBalance {

    private String isSuccess;
    private DataBean data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * balance is text, so parse it before comparing or totalling; as strings, "9.5" sorts
         * after "10".
         */
        private String balance;
        private List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 充值档位：type 1 赠送代金券，2 赠送充值金额
         */
        public static class ListBean {

            private String money;
            private String recharge_activity_id;
            /**
             * type is a String, so compare it with "1" or "2" as text using equals, not as an int.
             */
            private String type;
            private String voucher_money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRecharge_activity_id() {
                return recharge_activity_id;
            }

            public void setRecharge_activity_id(String recharge_activity_id) {
                this.recharge_activity_id = recharge_activity_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVoucher_money() {
                return voucher_money;
            }

            public void setVoucher_money(String voucher_money) {
                this.voucher_money = voucher_money;
            }
        }
    }
}
