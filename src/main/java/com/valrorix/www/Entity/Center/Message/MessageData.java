/*
 * Title, body and creation time of one message, exposed only through getters; each is null when
 * its key is missing.
 */
package com.valrorix.www.Entity.Center.Message;

/**
 * 一条消息
 */
public class MessageData {
    private String messageTitle;
    private String messageContent;
    private String createTime;

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
