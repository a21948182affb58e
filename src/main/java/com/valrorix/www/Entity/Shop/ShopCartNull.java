/*
 * Holds four status strings shared by the response classes that extend it; each subclass adds its
 * own data field on top, and implementing Serializable here carries over to every subclass.
 */
package com.valrorix.www.Entity.Shop;

import java.io.Serializable;

/**
 * 只读取返回状态的通用数据：isSuccess、code、message、serverTime；各返回数据的基类
 */
public class ShopCartNull implements Serializable {

    /**
     * A string, not a boolean, so a success check compares text and must allow for null.
     */
    private String isSuccess;
    private String code;
    private String message;
    private String serverTime;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
