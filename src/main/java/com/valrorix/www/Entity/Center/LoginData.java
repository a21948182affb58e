/*
 * Holds only the session id string taken from a login reply.
 */
package com.valrorix.www.Entity.Center;

/**
 *
 *		登陆数据类
 */


public class LoginData {

    private String jsessionId;

    public String getJsessionId() {
        return jsessionId;
    }

    public void setJsessionId(String jsessionId) {
        this.jsessionId = jsessionId;
    }
}
