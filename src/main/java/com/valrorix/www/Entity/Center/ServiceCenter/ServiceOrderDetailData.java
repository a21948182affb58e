/*
 * Carries one order's detail: identifiers, delivery contact, a set of money figures and a list of
 * goods lines, all as strings with getters only. Nothing here sums the goods lines or checks the
 * money figures against each other, so any totals are used exactly as received.
 */
package com.valrorix.www.Entity.Center.ServiceCenter;

import java.util.List;

/**
 * 订单详情
 */
public class ServiceOrderDetailData {
    private String orderSn;
    private String orderStatus;
    private String payType;
    private String deliverType;
    private String contact;
    private String mobile;
    private String address;
    /**
     * orderAmount, totalMoney, cutMoney, coupon, yunfei and balance are separate strings; any
     * arithmetic on them must parse each one and handle null first.
     */
    private String orderAmount;
    private String totalMoney;
    private String cutMoney;
    private String coupon;
    private String yunfei;
    private String balance;
    /**
     * The field and its element type share the name orderGoodsList; Java resolves one as a
     * variable and one as a type, so renaming either needs care.
     */
    private List<orderGoodsList> orderGoodsList;

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCutMoney() {
        return cutMoney;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getYunfei() {
        return yunfei;
    }

    public String getBalance() {
        return balance;
    }

    public List<orderGoodsList> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * One goods line; its quantity is read through getGoodsAuantity, spelled exactly as the field
     * is.
     */
    public static class orderGoodsList {
        private String goodsId;
        private String goodsName;
        private String goodsStandard;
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
