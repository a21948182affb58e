/*
 * The ordered lines of one consultation. Each line holds text and an int type; a missing type
 * stays 0 and so counts as an expert line.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

/**
 * 咨询详情的对话列表(expert/quesion-answer)
 */
public class ChatListData {

    private List<quesion> quesion;

    public List<quesion> getQuesion() {
        return quesion;
    }

    public static class quesion {
        private String content;
        private int type;//1：提问者；其他：专家

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }
    }
}
