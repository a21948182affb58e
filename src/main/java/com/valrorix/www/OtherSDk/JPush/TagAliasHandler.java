/*
 * Turns JPushManager messages into JPush calls: SEQUENCE_ALIAS sets msg.obj as the alias with
 * aliasCallback, SEQUENCE_TAGS sets it as the tag set with tagCallback, and any other message is
 * ignored.
 */
package com.valrorix.www.OtherSDk.JPush;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * 把设置Alias(1001)和Tags(1002)的请求交给JPush
 */
class TagAliasHandler extends Handler {
    final JPushManager manager;

    TagAliasHandler(JPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case JPushManager.SEQUENCE_ALIAS:
                JPushInterface.setAliasAndTags(manager.context, (String) msg.obj, null, manager.aliasCallback);
                break;
            case JPushManager.SEQUENCE_TAGS:
                // msg.obj must be a Set<String> here, as it must be a String for the alias case,
                // or the cast throws.
                JPushInterface.setAliasAndTags(manager.context, null, (Set<String>) msg.obj, manager.tagCallback);
                break;
            default:
                break;
        }
    }
}
