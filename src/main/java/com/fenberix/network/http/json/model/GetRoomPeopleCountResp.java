/*
 * Reply with a result code and message; both are write-only here, seen only through toString, and
 * result defaults to 0.
 */
package com.fenberix.network.http.json.model;

/**
 * 获取房间人数的应答
 */
public class GetRoomPeopleCountResp {

	private int result; // 返回码

	private String msg; // 错误信息

	public void setResult(int result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "GetRoomPeopleCountResp [result=" + result + ", msg=" + msg + "]";
	}
}
