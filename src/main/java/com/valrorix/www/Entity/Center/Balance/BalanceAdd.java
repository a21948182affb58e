/*
 * Top-up order reply in three levels. The outer isSuccess and data lead to DataBean with its own
 * isSuccess and data, which leads to OrderBean holding the order id, serial number, total, goods
 * name and goods description. Every field at every level has a matching getter and setter.
 */
package com.valrorix.www.Entity.Center.Balance;

/**
 * 余额充值下单(balance/fund-charge)，data.isSuccess 为 "T" 表示成功
 */
public class BalanceAdd {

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
     * DataBean repeats both field names of the outer class, so getData().getIsSuccess() reads the
     * inner flag and getData().getData() reaches the order.
     */
    public static class DataBean {

        private String isSuccess;
        private OrderBean data;

        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }

        public OrderBean getData() {
            return data;
        }

        public void setData(OrderBean data) {
            this.data = data;
        }

        public static class OrderBean {

            private String orderID;
            private String orderSn;
            /**
             * total is a String, so convert it before arithmetic; for example, "12.50" must be
             * parsed as a decimal before it is added to anything.
             */
            private String total;
            private String mGoodName;
            private String mGoodDesc;

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getMGoodName() {
                return mGoodName;
            }

            public void setMGoodName(String mGoodName) {
                this.mGoodName = mGoodName;
            }

            public String getMGoodDesc() {
                return mGoodDesc;
            }

            public void setMGoodDesc(String mGoodDesc) {
                this.mGoodDesc = mGoodDesc;
            }
        }
    }
}
