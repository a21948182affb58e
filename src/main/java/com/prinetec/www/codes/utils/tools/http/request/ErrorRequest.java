/*
 * Checked exception that carries a server error code alongside the message.
 */
package com.prinetec.www.codes.utils.tools.http.request;

/**
 * 服务器返回的错误
 */
public class ErrorRequest extends Exception {
    private final String code;

    public ErrorRequest(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
