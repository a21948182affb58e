package com.valrorix.www.Entity.Center.Login;

/**
 * Holds only the session id, which stays null until setJsessionId is called.
 */
public class LoginData {

	private String jsessionId;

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
