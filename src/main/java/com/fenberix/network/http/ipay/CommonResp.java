/*
 * Shared result fields of payment replies; result is a boxed Long, so compare it by value and
 * expect null.
 */
package com.fenberix.network.http.ipay;

/**
 * 支付web接口应答的公共部分：结果码(0成功)和提示信息
 */
public class CommonResp {
	private Long result;
	private String msg;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
