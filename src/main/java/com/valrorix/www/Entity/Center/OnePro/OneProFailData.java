/*
 * Groups a status code with contact and account strings. Every string field starts as an empty
 * string rather than null, so a getter returns "" for any field that was never set. Callers can
 * therefore test emptiness without a null check.
 */
package com.valrorix.www.Entity.Center.OnePro;

public class OneProFailData {

	/**
	 * An int, so it reads 0 until setStatus is called.
	 */
	private int status;
	/**
	 * Like the fields below it, this starts as "", which lets getters return a non-null value
	 * before anything is assigned.
	 */
	private String america = "";
	private String customerService = "";
	private String accountBank = "";// 开户行
	private String accountMark = "";// 账户
	private String jmyx = "";// Email
	private String userPhone = "";// 手机
	private String address = "";// 地址
	private String cunName = "";// 推荐人

	/**
	 * The accessors have no validation or trimming; whatever string is passed in is stored as
	 * given.
	 */
	public String getAccountBank() {
		return accountBank;
	}

	public void setAccountBank(String accountBank) {
		this.accountBank = accountBank;
	}

	public String getAccountMark() {
		return accountMark;
	}

	public void setAccountMark(String accountMark) {
		this.accountMark = accountMark;
	}

	public String getJmyx() {
		return jmyx;
	}

	public void setJmyx(String jmyx) {
		this.jmyx = jmyx;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCunName() {
		return cunName;
	}

	public void setCunName(String cunName) {
		this.cunName = cunName;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the america
	 */
	public String getAmerica() {
		return america;
	}

	/**
	 * @param america
	 *            the america to set
	 */
	public void setAmerica(String america) {
		this.america = america;
	}

	/**
	 * @return the customerService
	 */
	public String getCustomerService() {
		return customerService;
	}

	/**
	 * @param customerService
	 *            the customerService to set
	 */
	public void setCustomerService(String customerService) {
		this.customerService = customerService;
	}

}
