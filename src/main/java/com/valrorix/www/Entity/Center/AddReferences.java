/*
 * Result of binding a referrer. The inherited ShopCartNull fields come together with a data object
 * whose isSuccess string carries the outcome.
 */
package com.valrorix.www.Entity.Center;

import com.valrorix.www.Entity.Shop.ShopCartNull;

/**
 * 绑定推荐人的返回(fastjson 解析整段返回)
 */
public class AddReferences extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * If the reply has no data, getData returns null, so check it before reading isSuccess.
     */
    public static class DataBean {
        private String isSuccess;

        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
