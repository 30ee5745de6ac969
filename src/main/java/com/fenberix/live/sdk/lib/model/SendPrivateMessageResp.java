/*
 * Reply to a forwarded private message. The code and message are set through setters and only read
 * out by toString.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * IM转发私聊消息的应答
 */
public class SendPrivateMessageResp {

	private Long result; // 返回码

	private String msg; // 提示信息

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "SendPrivateMessageResp [result=" + result + ", msg=" + msg + "]";
	}
}
