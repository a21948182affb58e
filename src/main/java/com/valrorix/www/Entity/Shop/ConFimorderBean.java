package com.valrorix.www.Entity.Shop;

/**
 * 提交订单(order/add-order)
 */
public class ConFimorderBean {

    private String isSuccess;
    private String code;
    private String message;
    private String serverTime;
    private DataBean data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
