package com.valrorix.www.Entity.Center.Login;

/**
 * 修改登录密码的结果，status 为 1 表示已修改
 */
public class ChangePassWordData {

	/**
	 * status is an int, so a reply without it reads as 0, never as 1.
	 */
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
