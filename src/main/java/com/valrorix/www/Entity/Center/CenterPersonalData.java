/*
 * Holds the data for the personal screen: user name, mobile, balance, beans, coupon count, head
 * image path, several 0/1 role flags, a promoter phone and status, and an orderList of three order
 * counts. Money and coupon values are Strings; the flags are ints and the order counts are longs.
 * orderList is a non-static inner class, so each instance belongs to a CenterPersonalData.
 */
package com.valrorix.www.Entity.Center;

/**
 * 我的界面数据
 */

public class CenterPersonalData {

    /**
     * userId :
     * balance : 0.00
     * myBeen : 0.00
     * myCopon : 0
     * headUrl : /upload/20160602153822964.png
     */

    private String userName;
    private String mobile;
    /**
     * Text such as "0.00"; parse it before any arithmetic.
     */
    private String balance;
    private String myBeen;
    /**
     * Coupon count as text ("0" in the sample), unlike the long counters in orderList.
     */
    private String myCopon;
    /**
     * In the sample this is a server path such as "/upload/...png", not a full URL.
     */
    private String headUrl;
    /**
     * As ints, unset flags read 0, which matches the "not" value, so a missing flag reads as
     * having no role.
     */
    private int isDistributor;//判断用户是否为分销商：0：非分销商；1：分销商
    private int isCountyStation;//判断是否为县级：0：非县级站；1：县级站
    private int isPromoter;//判断用户是否为业务推广员：0：非推广员；1：业务推广员
    private String prom_phone;
    private orderList orderList;
    private int isExpert;  // 是否是专家  0 ：不是  1： 是
    /**
     * Plain int with no meaning stated here; it reads 0 when unset.
     */
    private int promStatus;

    /**
     * Returns null if no orderList was set, so check it before reading the counts.
     */
    public orderList getOrderList() {
        return orderList;
    }

    public void setOrderList(orderList orderList) {
        this.orderList = orderList;
    }

    public String getProm_phone() {
        return prom_phone;
    }

    public void setProm_phone(String prom_phone) {
        this.prom_phone = prom_phone;
    }

    public int getIsDistributor() {
        return isDistributor;
    }

    public void setIsDistributor(int isDistributor) {
        this.isDistributor = isDistributor;
    }

    public int getIsCountyStation() {
        return isCountyStation;
    }

    public void setIsCountyStation(int isCountyStation) {
        this.isCountyStation = isCountyStation;
    }

    public int getIsPromoter() {
        return isPromoter;
    }

    public void setIsPromoter(int isPromoter) {
        this.isPromoter = isPromoter;
    }

    public int getPromStatus() {
        return promStatus;
    }

    public void setPromStatus(int promStatus) {
        this.promStatus = promStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMyCopon() {
        return myCopon;
    }

    public void setMyCopon(String myCopon) {
        this.myCopon = myCopon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMyBeen() {
        return myBeen;
    }

    public void setMyBeen(String myBeen) {
        this.myBeen = myBeen;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }


    /**
     * 1  待付款
     * 2  待收货
     * 3  待评价
     */
    public class orderList {
        /**
         * Each count starts at 0 once an orderList exists and keeps that value unless its setter
         * is called.
         */
        private long pendingPayment = 0;
        private long WaitingReceiving = 0;
        private long noEvaluated = 0;

        public long getPendingPayment() {
            return pendingPayment;
        }

        public void setPendingPayment(long pendingPayment) {
            this.pendingPayment = pendingPayment;
        }

        public long getWaitingReceiving() {
            return WaitingReceiving;
        }

        /**
         * The field is capitalised as WaitingReceiving and the parameter is not, so the plain
         * assignment works. Renaming either to match the other would require this.
         */
        public void setWaitingReceiving(long waitingReceiving) {
            WaitingReceiving = waitingReceiving;
        }

        public long getNoEvaluated() {
            return noEvaluated;
        }

        public void setNoEvaluated(long noEvaluated) {
            this.noEvaluated = noEvaluated;
        }
    }
}
