/*
 * Carries an expert's profile record: identity and title fields, comma-separated text fields, a
 * goods list, a status code and a nested state object with four times. The state field and its
 * type share the name state. That type is a non-static inner class, so each state instance belongs
 * to an ExpertInfo. All values are Strings apart from the goods list.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

public class ExpertInfo {


    /**
     * Null until setState is called, so check it before reading the times.
     */
    private state state;
    /**
     * life : 云计算,物联网,大数据,自媒体,云计算,物联网,大数据,自媒体,云计算,物联网,大数据,自媒体
     * expertDesc : 云计算,物联网,大数据,自媒体,云计算,物联网,大数据,自媒体,云计算,物联网,大数据,自媒体
     * unitProof : 24,a,
     * goods : []
     * status : 0
     */

    private String userName;
    private String expertTitle;
    private String idCard;
    /**
     * Comma-separated items in the sample; split on commas to get each one.
     */
    private String life;
    private String expertDesc;
    /**
     * The sample "24,a," ends with a comma. Java's "24,a,".split(",") drops the trailing empty
     * entry and gives ["24", "a"], while a split with a negative limit keeps a third, empty entry.
     */
    private String unitProof;
    private String awardsProve;
    /**
     * Status code as text; the sample holds "0".
     */
    private String status;
    /**
     * The sample shows an empty array, so callers should expect an empty list as well as null.
     */
    private List<String> goods;

    public state getState() {
        return state;
    }

    public void setState(state state) {
        this.state = state;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLife() {
        return life;
    }

    public void setLife(String life) {
        this.life = life;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        this.expertDesc = expertDesc;
    }

    public String getUnitProof() {
        return unitProof;
    }

    public void setUnitProof(String unitProof) {
        this.unitProof = unitProof;
    }

    public String getAwardsProve() {
        return awardsProve;
    }

    public void setAwardsProve(String awardsProve) {
        this.awardsProve = awardsProve;
    }

    public List<String> getGoods() {
        return goods;
    }

    public void setGoods(List<String> goods) {
        this.goods = goods;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Four times held as Strings, with no check that they are set together or in any order.
     */
    public class state {

        private String createtime;
        private String passtime;
        private String rejecttime;
        private String deltime;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPasstime() {
            return passtime;
        }

        public void setPasstime(String passtime) {
            this.passtime = passtime;
        }

        public String getRejecttime() {
            return rejecttime;
        }

        public void setRejecttime(String rejecttime) {
            this.rejecttime = rejecttime;
        }

        public String getDeltime() {
            return deltime;
        }

        public void setDeltime(String deltime) {
            this.deltime = deltime;
        }
    }
}
