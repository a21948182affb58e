package com.prinetec.www.codes.base;

/**
 * 广播消息
 */

public interface BroadcastAction {
    // 退出应用程序
    String ACTION_EXIT = "QQ:1000001";
}
