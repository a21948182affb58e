/*
 * Holds a list of question entries, each with an id, title, content, time, parent id pid and an
 * int state. The outer class only stores the list; the nested question class is non-static and
 * shares its name with the field.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

public class ExpertZixun {

    private List<question> question;

    /**
     * Returns the list itself, or null if none was set; the list is not copied.
     */
    public List<question> getQuestion() {
        return question;
    }

    public void setQuestion(List<question> question) {
        this.question = question;
    }

    public class question {
        /**
         * questionAnswerId : ed59e3cd87aa4808be68ce26206482da
         * questionAnswerContent : 帅
         * questionAnswerTime : 1464251042239
         * pid : 0de29cdf8cad4c4281d5fae1bf09fed7
         * state : 0
         */

        private String questionAnswerId;
        /**
         * Absent from the sample above, so it stays null unless setTitle is called.
         */
        private String title;
        private String questionAnswerContent;
        /**
         * Time as text; comparing the strings directly orders them wrongly when lengths differ,
         * e.g. "999" sorts after "1000".
         */
        private String questionAnswerTime;
        private String pid;
        /**
         * As an int, an unset state reads 0, which cannot be told apart from an explicit 0.
         */
        private int state;//是否已提问  0：未；1：已问

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getQuestionAnswerId() {
            return questionAnswerId;
        }

        public void setQuestionAnswerId(String questionAnswerId) {
            this.questionAnswerId = questionAnswerId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQuestionAnswerContent() {
            return questionAnswerContent;
        }

        public void setQuestionAnswerContent(String questionAnswerContent) {
            this.questionAnswerContent = questionAnswerContent;
        }

        public String getQuestionAnswerTime() {
            return questionAnswerTime;
        }

        public void setQuestionAnswerTime(String questionAnswerTime) {
            this.questionAnswerTime = questionAnswerTime;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
