/*
 * Models a goods review response: a DataBean with four summary strings and a list of individual
 * reviews. Each review carries an int assessGrade next to its string fields. The summary and the
 * list are independent, so nothing here recounts the list against the summary values.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.util.List;

/**
 * 商品评价(comments/goods-comments)
 */
public class EvaluateBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * goodsEvaluate, goodsAssess, averageAssess and badAssess are strings; any count or
         * percentage taken from them must be parsed, and each is null when never filled.
         */
        private String goodsEvaluate;
        private String goodsAssess;
        private String averageAssess;
        private String badAssess;
        private List<EvaluateListBean> evaluateList;

        public String getGoodsEvaluate() {
            return goodsEvaluate;
        }

        public void setGoodsEvaluate(String goodsEvaluate) {
            this.goodsEvaluate = goodsEvaluate;
        }

        public String getGoodsAssess() {
            return goodsAssess;
        }

        public void setGoodsAssess(String goodsAssess) {
            this.goodsAssess = goodsAssess;
        }

        public String getAverageAssess() {
            return averageAssess;
        }

        public void setAverageAssess(String averageAssess) {
            this.averageAssess = averageAssess;
        }

        public String getBadAssess() {
            return badAssess;
        }

        public void setBadAssess(String badAssess) {
            this.badAssess = badAssess;
        }

        public List<EvaluateListBean> getEvaluateList() {
            return evaluateList;
        }

        /**
         * Stores the given list reference itself, not a copy.
         */
        public void setEvaluateList(List<EvaluateListBean> evaluateList) {
            this.evaluateList = evaluateList;
        }

        /**
         * assessGrade: 2 差评, 4/6 中评, 8/10 好评
         */
        public static class EvaluateListBean {

            /**
             * user and time are plain strings; no date parsing happens here.
             */
            private String user;
            private String assessContent;
            private String time;
            /**
             * goodAssessNum is a string, so bumping it locally means parsing it, adding one and
             * writing it back through setGoodAssessNum.
             */
            private String goodAssessNum;
            /**
             * As an int, an unset assessGrade reads 0, which falls in none of the grade groups; a
             * grade of 6, for example, lands in the middle group alongside 4.
             */
            private int assessGrade;

            public String getUser() {
                return user;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public String getAssessContent() {
                return assessContent;
            }

            public void setAssessContent(String assessContent) {
                this.assessContent = assessContent;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getGoodAssessNum() {
                return goodAssessNum;
            }

            public void setGoodAssessNum(String goodAssessNum) {
                this.goodAssessNum = goodAssessNum;
            }

            public int getAssessGrade() {
                return assessGrade;
            }

            public void setAssessGrade(int assessGrade) {
                this.assessGrade = assessGrade;
            }
        }
    }
}
