/*
 * Data holder for payment options, wrapped in one nested payType object with four string fields
 * read and written through getters and setters.
 */
package com.valrorix.www.Entity.Center;

public class PayType {
	private payType payType;

	public payType getPayType() {
		return payType;
	}

	public void setPayType(payType payType) {
		this.payType = payType;
	}

	/**
	 * Not static, so each instance belongs to an enclosing PayType object.
	 */
	public class payType {
		private String yeepay;
		private String wechat;
		private String alpay;
		private String union;

		public String getYeepay() {
			return yeepay;
		}

		public void setYeepay(String yeepay) {
			this.yeepay = yeepay;
		}

		public String getWechat() {
			return wechat;
		}

		public void setWechat(String wechat) {
			this.wechat = wechat;
		}

		public String getAlpay() {
			return alpay;
		}

		public void setAlpay(String alpay) {
			this.alpay = alpay;
		}

		public String getUnion() {
			return union;
		}

		public void setUnion(String union) {
			this.union = union;
		}

	}
}
