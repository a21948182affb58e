/*
 * List of balance entries, each with a record id, name, date, paid amount and change amount, all
 * as Strings. Only getters exist, so nothing here sets them, and a missing data list stays null.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 余额收支清单
 */
public class BalanceListBean {
    private String isSuccess;
    private List<DataBean> data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String records_id;
        private String name;
        private String date;
        /**
         * Both money fields are text and must be parsed before any arithmetic.
         */
        private String real_pay_money;
        private String change_money;

        public String getRecords_id() {
            return records_id;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getReal_pay_money() {
            return real_pay_money;
        }

        public String getChange_money() {
            return change_money;
        }
    }
}
