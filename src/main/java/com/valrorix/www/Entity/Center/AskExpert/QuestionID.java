/*
 * Holds the new question's id, which PayAskTask passes on when it opens the detail screen.
 */
package com.valrorix.www.Entity.Center.AskExpert;

/**
 * 提问后返回的问题id(expert/free-question、expert/pay-ask)
 */
public class QuestionID {

    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
