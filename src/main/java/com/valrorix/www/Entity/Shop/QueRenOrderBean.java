/*
 * Extends the shared response fields with one data object that groups four parts: a bill of
 * amounts, a list of goods, user info and a receiving address. Every leaf value is a String, so
 * any arithmetic or comparison on amounts or counts needs parsing first. All nested types are
 * Serializable, which lets the whole response go through Java serialization when each list
 * instance is serializable too. Getters return the stored references as they are, so changes made
 * through them change this object.
 */
package com.valrorix.www.Entity.Shop;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单(order/order-bill)
 */
public class QueRenOrderBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any of the four parts may be null if never set; callers reaching into bill, userInfo or
     * userReceiving must check each level.
     */
    public static class DataBean implements Serializable {

        private BillBean bill;
        /**
         * Declared as List, not a specific class; for serialization the actual list assigned must
         * itself be Serializable.
         */
        private List<GoodsBean> goods;
        private UserInfoBean userInfo;
        private UserReceivingBean userReceiving;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public UserReceivingBean getUserReceiving() {
            return userReceiving;
        }

        public void setUserReceiving(UserReceivingBean userReceiving) {
            this.userReceiving = userReceiving;
        }

        /**
         * Six amount fields kept as separate strings; nothing here checks that they add up, so
         * payable_total is whatever was set rather than a computed sum.
         */
        public static class BillBean implements Serializable {

            /**
             * Like the other five, stored as text; parsing null or an empty string with a number
             * parser throws, so guard before converting.
             */
            private String total;
            private String payable_total;
            private String yunfei;
            private String voucher;
            private String manjian;
            private String blance;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPayable_total() {
                return payable_total;
            }

            public void setPayable_total(String payable_total) {
                this.payable_total = payable_total;
            }

            public String getYunfei() {
                return yunfei;
            }

            public void setYunfei(String yunfei) {
                this.yunfei = yunfei;
            }

            public String getVoucher() {
                return voucher;
            }

            public void setVoucher(String voucher) {
                this.voucher = voucher;
            }

            public String getManjian() {
                return manjian;
            }

            public void setManjian(String manjian) {
                this.manjian = manjian;
            }

            public String getBlance() {
                return blance;
            }

            public void setBlance(String blance) {
                this.blance = blance;
            }
        }

        /**
         * One entry per line of goods; goodsCount and price are strings, so a line total such as
         * price "12.50" with goodsCount "2" giving 25.00 needs both parsed.
         */
        public static class GoodsBean implements Serializable {

            private String goodsName;
            private String goodsImg;
            private String goodsCount;
            private String price;
            private String specification;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }
        }

        /**
         * phone and address here are fields of their own, separate from phone and receiving in
         * UserReceivingBean, so setting one leaves the other unchanged.
         */
        public static class UserInfoBean implements Serializable {

            private String userName;
            private String phone;
            private String address;
            /**
             * balanceMoney is text; compare it with an amount only after parsing, since in string
             * order "9" comes after "10".
             */
            private String balanceMoney;
            /**
             * isBalance and isPass are strings, not booleans, so a check must compare against the
             * exact text carried and treat null separately.
             */
            private String isBalance;
            private String isPass;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBalanceMoney() {
                return balanceMoney;
            }

            public void setBalanceMoney(String balanceMoney) {
                this.balanceMoney = balanceMoney;
            }

            public String getIsBalance() {
                return isBalance;
            }

            public void setIsBalance(String isBalance) {
                this.isBalance = isBalance;
            }

            public String getIsPass() {
                return isPass;
            }

            public void setIsPass(String isPass) {
                this.isPass = isPass;
            }
        }

        /**
         * Holds one address; receivingId and countyId are strings that stay null when never set,
         * so callers passing them on must check first.
         */
        public static class UserReceivingBean implements Serializable {

            private String receivingId;
            private String receivUser;
            private String phone;
            private String receiving;
            private String countyId;

            public String getReceivingId() {
                return receivingId;
            }

            public void setReceivingId(String receivingId) {
                this.receivingId = receivingId;
            }

            public String getReceivUser() {
                return receivUser;
            }

            public void setReceivUser(String receivUser) {
                this.receivUser = receivUser;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getReceiving() {
                return receiving;
            }

            public void setReceiving(String receiving) {
                this.receiving = receiving;
            }

            public String getCountyId() {
                return countyId;
            }

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }
        }
    }
}
