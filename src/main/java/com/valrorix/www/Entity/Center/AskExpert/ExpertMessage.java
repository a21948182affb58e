/*
 * Holds a list of messages addressed to an expert. Each messageList entry carries the asking
 * user's name and image, the question's time, id and title, its content, the expert's id and a
 * gold reward, all as Strings. The outer class only stores and returns that list.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

public class ExpertMessage {
    /**
     * userName : ddkkdk
     * userImg : iiii
     * questionAnswerTime : ooo
     * questionAnswerId : lll
     * expertId : mmmm
     * title : yyy
     * questionAnswerContent : kkk
     */

    private List<messageList> messageList;

    /**
     * Returns the stored list itself, so changes made by one caller are seen by every later reader
     * of this object.
     */
    public List<ExpertMessage.messageList> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ExpertMessage.messageList> messageList) {
        this.messageList = messageList;
    }

    /**
     * A non-static inner class whose name matches the list field; outside code must create it
     * through an ExpertMessage instance.
     */
    public class messageList {
        private String userName;
        private String userImg;
        private String questionAnswerTime;
        private String questionAnswerId;
        private String expertId;
        private String title;
        private String questionAnswerContent;
        /**
         * Not listed in the field comment above the list; it stays null unless setGoldReward is
         * called.
         */
        private String goldReward;

        public String getGoldReward() {
            return goldReward;
        }

        public void setGoldReward(String goldReward) {
            this.goldReward = goldReward;
        }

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

        /**
         * The time is kept as text, so any sorting or formatting needs parsing first.
         */
        public String getQuestionAnswerTime() {
            return questionAnswerTime;
        }

        public void setQuestionAnswerTime(String questionAnswerTime) {
            this.questionAnswerTime = questionAnswerTime;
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

        public String getExpertId() {
            return expertId;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }
    }
}
