/*
 * Models an expert's detail data: one info object holding profile text, counters, ratings and a
 * fee, plus a list of past question-and-answer pairs. Every scalar is a String, including numeric
 * ones such as thankNum, star, SumSatisfactions, SumServices and expertFees, so any arithmetic
 * needs parsing first. The nested types are non-static inner classes: each answerList needs an
 * enclosing info, and each info needs an enclosing ExpertDetail.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

public class ExpertDetail {

    private com.valrorix.www.Entity.Center.AskExpert.ExpertDetail.info info;

    /**
     * Returns null until setInfo is called.
     */
    public com.valrorix.www.Entity.Center.AskExpert.ExpertDetail.info getInfo() {
        return info;
    }

    public void setInfo(com.valrorix.www.Entity.Center.AskExpert.ExpertDetail.info info) {
        this.info = info;
    }

    public class info {
        /**
         * expertLife : 会议策划
         * expertTitle : 白金五级会议策划师
         * expertGood : 酒店谈判,婚宴接待,商务接待,商务接待,酒店谈判,婚宴接待,商务接待,商务接待,酒店谈判,婚宴接待,商务接待,商务接待,酒店谈判,婚宴接待,商务接待,商务接待
         * thankNum : 0
         * star : 0
         * SumSatisfactions : 3.00
         * SumServices : 3.00
         * expertFees : 4.00
         */

        private String expertName;
        private String expertPic;
        private String expertLife;
        private String expertTitle;
        /**
         * Comma-separated specialties; the sample repeats the same entries, so splitting it does
         * not yield unique values.
         */
        private String expertGood;
        /**
         * Counts held as text, e.g. "0" in the sample.
         */
        private String thankNum;
        private String star;
        /**
         * Capitalised, unlike its neighbours. A field-name mapping expects the key
         * SumSatisfactions, while bean naming from getSumSatisfactions yields sumSatisfactions.
         * The sample value is "3.00".
         */
        private String SumSatisfactions;
        private String SumServices;
        /**
         * Fee text such as "4.00".
         */
        private String expertFees;
        /**
         * question : 经过连续几天的上淘锻炼，可以用来请教下问题
         * answer : 你好 ，里儿刚的把
         */

        private List<com.valrorix.www.Entity.Center.AskExpert.ExpertDetail.info.answerList> answerList;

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

        public String getThankNum() {
            return thankNum;
        }

        public void setThankNum(String thankNum) {
            this.thankNum = thankNum;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getSumSatisfactions() {
            return SumSatisfactions;
        }

        public void setSumSatisfactions(String SumSatisfactions) {
            this.SumSatisfactions = SumSatisfactions;
        }

        public String getSumServices() {
            return SumServices;
        }

        public void setSumServices(String SumServices) {
            this.SumServices = SumServices;
        }

        public String getExpertFees() {
            return expertFees;
        }

        public void setExpertFees(String expertFees) {
            this.expertFees = expertFees;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers must tell an empty
         * list apart from null.
         */
        public List<com.valrorix.www.Entity.Center.AskExpert.ExpertDetail.info.answerList> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<com.valrorix.www.Entity.Center.AskExpert.ExpertDetail.info.answerList> answerList) {
            this.answerList = answerList;
        }

        /**
         * Shares its name with the field that holds a list of it, and the code refers to the type
         * by its fully qualified name. Each instance holds one question text and its answer text.
         */
        public class answerList {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
