package com.valrorix.www.Entity.Center;

/**
 * 操作结果，isSuccess 为 "T" 表示成功
 */
public class IsSuccessData {

    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
}
