/*
 * Remittance details of one order, nested under info: buyer name and id, notification time, total
 * fee and trade number, all as text and read-only here. If info is missing, getInfo returns null,
 * so check it before reading.
 */
package com.valrorix.www.Entity.Center;

/**
 * 订单的汇款信息
 */
public class BankTransferData {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String buyerUser;
        private String notifyTime;
        private String buyerId;
        private String totalFee;
        private String tradeNo;

        public String getBuyerUser() {
            return buyerUser;
        }

        public String getNotifyTime() {
            return notifyTime;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
