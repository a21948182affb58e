/*
 * Extends the shared response fields with a data object of three strings, isCommit, orderId and
 * orderSn, each read and written through plain accessors.
 */
package com.valrorix.www.Entity.Shop;

/**
 * 提交订单(order/add-order)
 */
public class ConFimorderBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three values stay strings, so a caller needing orderId as a number must parse it and
     * handle null or empty text first.
     */
    public static class DataBean {

        private String isCommit;
        private String orderId;
        private String orderSn;

        public String getIsCommit() {
            return isCommit;
        }

        public void setIsCommit(String isCommit) {
            this.isCommit = isCommit;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }
}
