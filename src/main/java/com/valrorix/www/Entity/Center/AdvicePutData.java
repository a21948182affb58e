/*
 * Holds the reply returned after submitting advice: a success flag, a result code, a message, a
 * server time and a nested data object with its own success flag, all kept as Strings behind plain
 * accessors.
 */
package com.valrorix.www.Entity.Center;

/**
 *
 *		意见建议提交后返回数据
 */


public class AdvicePutData {
    /**
     * Kept as a String, so callers compare text rather than a boolean.
     */
    private String isSuccess;
    private DataEntity data;
    private String code;
    private String message;
    private String serverTime;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * As bean accessors, setEssage and getEssage describe a property named essage, while the field
     * itself is named message.
     */
    public void setEssage(String message) {
        this.message = message;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public DataEntity getData() {
        return data;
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

    public static class DataEntity {
        private String isSuccess;

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getIsSuccess() {
            return isSuccess;
        }
    }
}
