/*
 * The user's orders. Each order has an id, serial number, status, pay type and amount, plus its
 * list of goods. All values are Strings behind getters, and the nested types reuse their field
 * names, orderList and orderGoodsList.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderListData {
    private List<orderList> orderList;

    public List<orderList> getOrderList() {
        return orderList;
    }

    public static class orderList {
        private String orderId;
        private String orderSn;
        /**
         * orderStatus and payType are Strings, so compare them with equals, not with ==.
         */
        private String orderStatus;
        private String payType;
        private String orderAmount;
        private List<orderGoodsList> orderGoodsList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public List<orderGoodsList> getOrderGoodsList() {
            return orderGoodsList;
        }

        public static class orderGoodsList {
            private String goodsId;
            private String goodsName;
            private String goodsStandard;
            /**
             * goodsMoney and goodsAuantity are text, so parse both before multiplying; for
             * example, "2.50" and "3" give 7.50 only after conversion.
             */
            private String goodsMoney;
            private String goodsPicUrl;
            private String goodsAuantity;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsStandard() {
                return goodsStandard;
            }

            public String getGoodsMoney() {
                return goodsMoney;
            }

            public String getGoodsPicUrl() {
                return goodsPicUrl;
            }

            public String getGoodsAuantity() {
                return goodsAuantity;
            }
        }
    }
}
