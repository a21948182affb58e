/*
 * Status part of a server response; no setter or constructor assigns its fields, so they stay null
 * unless filled reflectively.
 */
package com.prinetec.www.codes.utils.tools.http.request;

/**
 * 返回数据的状态部分；name 不为空表示服务器异常
 */
public class SuccessJson<T> {
    private String isSuccess;
    private String name;
    private String code;
    private String message;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
