/*
 * Models a response envelope: a success flag, code, message and server time, plus a nested
 * DataBean holding user details and counts. DataBean in turn nests an OrderListBean of per-state
 * order counts. The field names follow the keys in the sample comments. Every scalar is stored as
 * a String, including numeric-looking values, so callers must parse them and handle null or
 * non-numeric text themselves. The nested classes are static, so each one can be built on its own
 * and attached through the setters.
 */
package com.valrorix.www.Entity.Detail;

public class BangDingStateBean {

    /**
     * isSuccess : 1
     * code : 200
     * message : 用户查询成功
     * serverTime : 1502945861175
     */

    private String isSuccess;
    /**
     * Null until setData is called, so reading user details needs a null check on getData first.
     */
    private DataBean data;
    private String code;
    private String message;
    /**
     * A String; the sample's millisecond-style value must be parsed by callers that need a number.
     */
    private String serverTime;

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

    /**
     * Static nested class, so it is created without an outer BangDingStateBean.
     */
    public static class DataBean {
        /**
         * myCopon : 0
         * myBeen : 0
         * isExpert : 0
         * isDistributor : 0
         * isCountyStation : 0
         * isPromoter : 310101
         * promStatus : 1
         * orderList : {"pendingPayment":"3","WaitingReceiving":"0","noEvaluated":"1"}
         */

        private String myCopon;
        /**
         * The sample shows counters such as myCopon and myBeen as "0", kept as text rather than
         * numbers.
         */
        private String myBeen;
        /**
         * headUrl, mobile, userName and oauthAPP are absent from the sample above, so a response
         * may leave them null.
         */
        private String headUrl;
        private String mobile;
        private String isExpert;
        private String userName;
        private String isDistributor;
        private String isCountyStation;
        /**
         * The sample gives "310101" here while the neighbouring is-fields show "0", so this value
         * is not limited to 0 or 1.
         */
        private String isPromoter;
        private String promStatus;
        private String oauthAPP;
        /**
         * Null unless set, even when the counters above are present.
         */
        private OrderListBean orderList;

        public String getOauthAPP() {
            return oauthAPP;
        }

        public void setOauthAPP(String oauthAPP) {
            this.oauthAPP = oauthAPP;
        }

        public OrderListBean getOrderList() {
            return orderList;
        }

        public void setOrderList(OrderListBean orderList) {
            this.orderList = orderList;
        }



        public String getMyCopon() {
            return myCopon;
        }

        public void setMyCopon(String myCopon) {
            this.myCopon = myCopon;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIsExpert() {
            return isExpert;
        }

        public void setIsExpert(String isExpert) {
            this.isExpert = isExpert;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIsDistributor() {
            return isDistributor;
        }

        public void setIsDistributor(String isDistributor) {
            this.isDistributor = isDistributor;
        }

        public String getIsCountyStation() {
            return isCountyStation;
        }

        public void setIsCountyStation(String isCountyStation) {
            this.isCountyStation = isCountyStation;
        }

        public String getIsPromoter() {
            return isPromoter;
        }

        public void setIsPromoter(String isPromoter) {
            this.isPromoter = isPromoter;
        }

        public String getPromStatus() {
            return promStatus;
        }

        public void setPromStatus(String promStatus) {
            this.promStatus = promStatus;
        }



        /**
         * Holds three order counts as strings, matching the nested object in the sample orderList
         * entry.
         */
        public static class OrderListBean {
            /**
             * pendingPayment : 3
             * WaitingReceiving : 0
             * noEvaluated : 1
             */

            private String pendingPayment;
            /**
             * Starts with a capital W to match the WaitingReceiving key in the sample; the
             * accessors use getWaitingReceiving and setWaitingReceiving.
             */
            private String WaitingReceiving;
            private String noEvaluated;

            public String getPendingPayment() {
                return pendingPayment;
            }

            public void setPendingPayment(String pendingPayment) {
                this.pendingPayment = pendingPayment;
            }

            public String getWaitingReceiving() {
                return WaitingReceiving;
            }

            public void setWaitingReceiving(String WaitingReceiving) {
                this.WaitingReceiving = WaitingReceiving;
            }

            public String getNoEvaluated() {
                return noEvaluated;
            }

            public void setNoEvaluated(String noEvaluated) {
                this.noEvaluated = noEvaluated;
            }
        }
    }
}
