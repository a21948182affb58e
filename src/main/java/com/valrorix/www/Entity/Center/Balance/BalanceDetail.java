/*
 * One balance record in detail, under an outer isSuccess and data. DataBean keeps the trade
 * number, payment type, amount paid, record time, balance and note, all as Strings with underscore
 * names that the getters and setters repeat.
 */
package com.valrorix.www.Entity.Center.Balance;

/**
 * 余额收支记录详情（fastjson 只经 setter 填值）
 */
public class BalanceDetail {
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

    /**
     * All six values are text, so amounts such as real_pay_money and balance need parsing before
     * they are compared or added. For example, "10.00" and "10" differ as strings but are equal as
     * numbers.
     */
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

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getReal_pay_money() {
            return real_pay_money;
        }

        public void setReal_pay_money(String real_pay_money) {
            this.real_pay_money = real_pay_money;
        }

        public String getRecords_time() {
            return records_time;
        }

        public void setRecords_time(String records_time) {
            this.records_time = records_time;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
