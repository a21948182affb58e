/*
 * Groups an expert's statistics. count holds fans, thanks and two rating averages; expert holds
 * name, image and fee; evaluations holds an average, answer and total counts, and a stars list.
 * Each part is a non-static inner class named like the field that holds it, so its instances are
 * tied to an ExpertSystem. Every value is a String, so numbers such as "3.00" or "5" must be
 * parsed before use.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

//专家体系
public class ExpertSystem {


    /**
     * evaluations : {"avg":"3.00","answers":"3","stars":["1","0","1","0","1"],"total":"5"}
     * count : {"fans":"3","thank":"0","satisfaction":"3.00","service":"3.00"}
     */

    private count count;
    /**
     * fees : 4.00
     */

    private expert expert;
    /**
     * avg : 3.00
     * answers : 3
     * stars : ["1","0","1","0","1"]
     * total : 5
     */

    private evaluations evaluations;

    /**
     * Returns null until evaluations is set; the same holds for count and expert.
     */
    public evaluations getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(evaluations evaluations) {
        this.evaluations = evaluations;
    }

    public ExpertSystem.count getCount() {
        return count;
    }

    public void setCount(ExpertSystem.count count) {
        this.count = count;
    }

    public ExpertSystem.expert getExpert() {
        return expert;
    }

    public void setExpert(ExpertSystem.expert expert) {
        this.expert = expert;
    }

    /**
     * Sample values are "3", "0", "3.00" and "3.00" for fans, thank, satisfaction and service.
     */
    public class count {

        private String fans;
        private String thank;
        private String satisfaction;
        private String service;

        public String getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getThank() {
            return thank;
        }

        public void setThank(String thank) {
            this.thank = thank;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }
    }

    public class expert {

        private String userName;
        private String userImg;
        /**
         * Fee text such as "4.00".
         */
        private String fees;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getFees() {
            return fees;
        }

        public void setFees(String fees) {
            this.fees = fees;
        }
    }

    /**
     * In the sample, stars has five entries and total is "5", and answers is "3" where three
     * entries are "1". No code here keeps these values consistent, so readers should not rely on
     * it.
     */
    public class evaluations {


        /**
         * Average as text, such as "3.00".
         */
        private String avg;
        private String answers;
        private String total;
        /**
         * Strings such as "1" or "0", kept in the order received.
         */
        private List<String> stars;

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<String> getStars() {
            return stars;
        }

        public void setStars(List<String> stars) {
            this.stars = stars;
        }

        public String getAnswers() {
            return answers;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }
    }
}
