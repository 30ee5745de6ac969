package com.my.pay.interfaces.http.protocol;

/**
 * Stand-in for the pay SDK's deal result posted on EventBus to the merchant app: result is a
 * com.my.pay.interfaces.constant.ThirdPayResultType code, msg the text to show.
 */
public class DealCallBack {

	private int result;
	private String msg;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "DealCallBack [result=" + result + ", msg=" + msg + "]";
	}
}
