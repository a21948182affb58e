/*
 * Holds a response envelope of flag, code, message and server time, plus an untyped data list.
 */
package com.valrorix.www.Entity.Home;

import java.util.List;

public class HotSellBean {

    //成功标记
    private String isSuccess;

    private String code;

    private String message;

    private String serverTime;
    /**
     * Declared as List<?>, so elements come back as Object and callers must cast them.
     */
    private List<?> data;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The message field is only reached through setEssage and getEssage; there is no getMessage or
     * setMessage.
     */
    public void setEssage(String essage) {
        this.message = essage;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getCode() {
        return code;
    }

    public String getEssage() {
        return message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public List<?> getData() {
        return data;
    }
}
