/*
 * Plain result holder with no TLV annotations. result starts at 0L, so it is not null unless set
 * to null.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

public class OpenLineMicResp {
	/**
	 * 请求结果
	 */
	private Long result = 0L;
	private String msg;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "OpenLineMicResp [result=" + result + ", msg=" + msg + "]";
	}
}
