/*
 * Models an account response: an isSuccess flag wrapping a DataBean that holds a pending amount
 * and a list of commission entries. Readers walk getData, then getCommissionList, and either step
 * can return null when its field was never filled. Every value, money and status included, is a
 * string.
 */
package com.valrorix.www.Entity.Center.ServiceCenter;

import java.util.List;

/**
 * 县站账务：待结算金额与佣金记录
 */
public class CountryAccountData {
    private String isSuccess;
    private DataBean data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String waitaccount;
        private List<CommissionListBean> commissionList;

        public String getWaitaccount() {
            return waitaccount;
        }

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        /**
         * One commission line. commissionMoney, orderPrice and price are stored side by side, and
         * nothing here derives one from another.
         */
        public static class CommissionListBean {
            private String commissionDate;
            private String commissionMoney;
            private String commissionStatus;
            private String orderNo;
            private String orderPrice;
            private String price;

            public String getCommissionDate() {
                return commissionDate;
            }

            public String getCommissionMoney() {
                return commissionMoney;
            }

            public String getCommissionStatus() {
                return commissionStatus;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
