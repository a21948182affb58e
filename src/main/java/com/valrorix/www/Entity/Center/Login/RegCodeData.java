package com.valrorix.www.Entity.Center.Login;

/**
 * 发送验证码的结果，state 为 1 表示已发送
 */
public class RegCodeData {

	/**
	 * As an int, state reads as 0 when the reply leaves it out.
	 */
	private int state;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
