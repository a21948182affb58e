/*
 * Holds one nested info object describing an expert (name, picture, field, title, specialties,
 * fee) plus a userWealth value, every one a String. The outer class only wraps that object under
 * the key info.
 */
package com.valrorix.www.Entity.Center.AskExpert;

public class AskPay {


    /**
     * expertLife : 皇室服务
     * expertTitle : 一级帝国服务专家
     * expertGood : 心灵平静,闲聊专家,情感测评
     * expertFees : 10.00
     * userWealth : 200
     */

    private com.valrorix.www.Entity.Center.AskExpert.AskPay.info info;

    public com.valrorix.www.Entity.Center.AskExpert.AskPay.info getInfo() {
        return info;
    }

    /**
     * Replaces the whole info object; passing null makes getInfo return null.
     */
    public void setInfo(com.valrorix.www.Entity.Center.AskExpert.AskPay.info info) {
        this.info = info;
    }

    /**
     * A non-static inner class, so code that builds one by hand needs an enclosing AskPay, e.g.
     * askPay.new info().
     */
    public class info {
        private String expertName;
        private String expertPic;
        private String expertLife;
        private String expertTitle;
        private String expertGood;
        /**
         * Fee text such as "10.00"; it must be parsed before any arithmetic or any comparison with
         * userWealth, which is also text, such as "200".
         */
        private String expertFees;
        private String userWealth;

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getExpertPic() {
            return expertPic;
        }

        public void setExpertPic(String expertPic) {
            this.expertPic = expertPic;
        }

        public String getExpertLife() {
            return expertLife;
        }

        public void setExpertLife(String expertLife) {
            this.expertLife = expertLife;
        }

        public String getExpertTitle() {
            return expertTitle;
        }

        public void setExpertTitle(String expertTitle) {
            this.expertTitle = expertTitle;
        }

        public String getExpertGood() {
            return expertGood;
        }

        public void setExpertGood(String expertGood) {
            this.expertGood = expertGood;
        }

        public String getExpertFees() {
            return expertFees;
        }

        public void setExpertFees(String expertFees) {
            this.expertFees = expertFees;
        }

        public String getUserWealth() {
            return userWealth;
        }

        public void setUserWealth(String userWealth) {
            this.userWealth = userWealth;
        }
    }
}
