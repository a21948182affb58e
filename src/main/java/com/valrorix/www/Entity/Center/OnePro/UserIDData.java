/*
 * Wraps a single userId string that, unlike the other classes in this package, can also be set
 * directly.
 */
package com.valrorix.www.Entity.Center.OnePro;

/**
 * 添加会员的结果：新会员的 userId
 */
public class UserIDData {

	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
