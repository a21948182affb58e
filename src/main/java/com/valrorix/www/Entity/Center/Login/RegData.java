package com.valrorix.www.Entity.Center.Login;

/**
 * Like LoginData but also carries isReg. Both fields are Strings and stay null until set, so
 * callers must check before comparing.
 */
public class RegData {

	private String jsessionId;
	private String isReg;

	/**
	 * @return the isReg
	 */
	public String getIsReg() {
		return isReg;
	}

	/**
	 * @param isReg
	 *            the isReg to set
	 */
	public void setIsReg(String isReg) {
		this.isReg = isReg;
	}

	/**
	 * @return the jsessionId
	 */
	public String getJsessionId() {
		return jsessionId;
	}

	/**
	 * @param jsessionId
	 *            the jsessionId to set
	 */
	public void setJsessionId(String jsessionId) {
		this.jsessionId = jsessionId;
	}

}
