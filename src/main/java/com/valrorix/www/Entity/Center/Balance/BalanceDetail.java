package com.valrorix.www.Entity.Center.Balance;

/**
 * 余额收支记录详情
 */
public class BalanceDetail {
    private String isSuccess;
    private DataBean data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String trade_no;
        private String pay_type;
        private String real_pay_money;
        private String records_time;
        private String balance;
        private String note;

        public String getTrade_no() {
            return trade_no;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getReal_pay_money() {
            return real_pay_money;
        }

        public String getRecords_time() {
            return records_time;
        }

        public String getBalance() {
            return balance;
        }

        public String getNote() {
            return note;
        }
    }
}
