/*
 * Start-up values from index/start: area id, category version id, session id and secret. All are
 * Strings with getters only, so nothing here changes them once they are filled.
 */
package com.valrorix.www.Entity.Center;

/**
 * index/start 初始化返回：地区、分类版本、会话id与签名秘钥
 */
public class IndexStart {

    private String areaId;
    private String catVersionId;
    private String jsessionId;
    private String secret;

    public String getAreaId() {
        return areaId;
    }

    public String getCatVersionId() {
        return catVersionId;
    }

    public String getJsessionId() {
        return jsessionId;
    }

    public String getSecret() {
        return secret;
    }
}
