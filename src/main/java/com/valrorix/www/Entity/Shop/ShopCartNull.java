package com.valrorix.www.Entity.Shop;

/**
 * 只读取返回状态的通用数据：isSuccess、code、message
 */
public class ShopCartNull {

    private String isSuccess;
    private String code;
    private String message;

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
}
