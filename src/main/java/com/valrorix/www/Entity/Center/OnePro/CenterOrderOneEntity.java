/*
 * Order data for the promoter screen. The outer isSuccess and data wrap DataBean, which pairs
 * three count strings with the list of orders. Each OrderListBean carries ids, the serial number,
 * status, pay type and the receiver's name, phone, delivery and address. Every field at every
 * level has a getter and setter.
 */
package com.valrorix.www.Entity.Center.OnePro;

import java.util.List;

/**
 * 推广员的订单列表及各状态数量（fastjson 经 setter 填充）
 */
public class CenterOrderOneEntity {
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
         * The counts are Strings, so parse them before summing or comparing; as text, "9" is
         * greater than "10".
         */
        private String allCount;
        private String backCount;
        private String deliveredCount;
        /**
         * Nothing here ties the counts to the size of orderList, so read the counts as given
         * instead of counting the list.
         */
        private List<OrderListBean> orderList;

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getBackCount() {
            return backCount;
        }

        public void setBackCount(String backCount) {
            this.backCount = backCount;
        }

        public String getDeliveredCount() {
            return deliveredCount;
        }

        public void setDeliveredCount(String deliveredCount) {
            this.deliveredCount = deliveredCount;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {
            /**
             * The order is identified both by mongoId and by orderSn, and both are text.
             */
            private String mongoId;
            private String userId;
            private String orderSn;
            /**
             * status and payType are Strings, so compare them with equals rather than ==.
             */
            private String status;
            private String payType;
            private String recevingUser;
            /**
             * phone is kept as text, so leading zeros survive.
             */
            private String phone;
            private String delivery;
            private String address;

            public String getMongoId() {
                return mongoId;
            }

            public void setMongoId(String mongoId) {
                this.mongoId = mongoId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getRecevingUser() {
                return recevingUser;
            }

            public void setRecevingUser(String recevingUser) {
                this.recevingUser = recevingUser;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDelivery() {
                return delivery;
            }

            public void setDelivery(String delivery) {
                this.delivery = delivery;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
