package com.valrorix.www.Entity.Center.OnePro;

import java.util.List;

/**
 * 推广员的订单列表及各状态数量
 */
public class CenterOrderOneEntity {
    private String isSuccess;
    private DataBean data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String allCount;
        private String backCount;
        private String deliveredCount;
        private List<OrderListBean> orderList;

        public String getAllCount() {
            return allCount;
        }

        public String getBackCount() {
            return backCount;
        }

        public String getDeliveredCount() {
            return deliveredCount;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            private String mongoId;
            private String userId;
            private String orderSn;
            private String status;
            private String payType;
            private String recevingUser;
            private String phone;
            private String delivery;
            private String address;

            public String getMongoId() {
                return mongoId;
            }

            public String getUserId() {
                return userId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getStatus() {
                return status;
            }

            public String getPayType() {
                return payType;
            }

            public String getRecevingUser() {
                return recevingUser;
            }

            public String getPhone() {
                return phone;
            }

            public String getDelivery() {
                return delivery;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
