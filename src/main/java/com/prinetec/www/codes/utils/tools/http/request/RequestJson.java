/*
 * Generic holder for the data field of a response.
 */
package com.prinetec.www.codes.utils.tools.http.request;

/**
 * 返回数据的data部分
 */
public class RequestJson<T> {
    private T data;

    public T getData() {
        return data;
    }
}
