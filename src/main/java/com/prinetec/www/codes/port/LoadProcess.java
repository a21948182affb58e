/*
 * Loading-indicator hooks that HttpAsyncTask calls around each request: create first, cancel last.
 */
package com.prinetec.www.codes.port;

public interface LoadProcess{
//取消加载进度条
    void cancelProcess();
//    创建加载进度条
    void createProcess();
}
