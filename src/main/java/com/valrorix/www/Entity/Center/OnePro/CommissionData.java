/*
 * Pairs a waitaccount string with a list whose element type is chosen by the caller through T.
 */
package com.valrorix.www.Entity.Center.OnePro;

import java.util.List;

public class CommissionData<T> {

	private String waitaccount;
	/**
	 * Null until set; it is never defaulted to an empty list.
	 */
	private List<T> commissionList = null;


	public String getWaitaccount() {
		return waitaccount;
	}


	public void setWaitaccount(String waitaccount) {
		this.waitaccount = waitaccount;
	}


	public List<T> getCommissionList() {
		return commissionList;
	}


	public void setCommissionList(List<T> commissionList) {
		this.commissionList = commissionList;
	}

}
