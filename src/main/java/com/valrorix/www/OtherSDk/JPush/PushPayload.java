/*
 * Plain bean with two string fields, type and param, each read and written through a getter and
 * setter; both start null.
 */
package com.valrorix.www.OtherSDk.JPush;

/**
 * 推送附加字段(JSON)：type 决定打开的界面，param 为其参数
 */
public class PushPayload {

	private String type;
	private String param;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
