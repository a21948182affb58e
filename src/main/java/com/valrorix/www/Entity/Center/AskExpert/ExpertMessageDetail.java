/*
 * One expert message with its question-answer id, expert id, sender name, title, body and time.
 * All are Strings with getters only, so nothing in this class changes them once they are filled.
 */
package com.valrorix.www.Entity.Center.AskExpert;

/**
 * 专家消息详情(expert/message-detail)
 */
public class ExpertMessageDetail {

    private String questionAnswerId;
    private String expertId;
    private String userName;
    private String title;
    private String questionAnswerContent;
    private String questionAnswerTime;
    /**
     * goldReward is text as well; parse it before any arithmetic.
     */
    private String goldReward;

    public String getQuestionAnswerId() {
        return questionAnswerId;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionAnswerContent() {
        return questionAnswerContent;
    }

    public String getQuestionAnswerTime() {
        return questionAnswerTime;
    }

    public String getGoldReward() {
        return goldReward;
    }
}
