/*
 * Each message stays an untyped map, so its values must be cast from Object when they are read.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;
import java.util.Map;

/**
 * 消息列表，每条是一个字段表
 */
public class MessageListData {
    private List<Map<String, Object>> messageList;

    public List<Map<String, Object>> getMessageList() {
        return messageList;
    }
}
