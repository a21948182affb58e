/*
 * Carries a single isReg string, read and written only through its getter and setter.
 */
package com.valrorix.www.Entity.Center.Login;

public class RegVerifyData {

	private String isReg;

	public String getIsReg() {
		return isReg;
	}

	public void setIsReg(String isReg) {
		this.isReg = isReg;
	}
}
