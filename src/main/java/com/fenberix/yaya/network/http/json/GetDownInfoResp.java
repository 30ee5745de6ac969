/*
 * Mutable result event; seqNum repeats the request's number from GetDownInfoReq, and result, msg
 * and the update info are each set separately.
 */
package com.fenberix.yaya.network.http.json;

import com.fenberix.yaya.network.http.update.JsonUpdateInfoRespObj;

/**
 * 检查更新的结果事件
 */
public class GetDownInfoResp {

	/**
	 * Boxed Long: match it to the request with equals, since == on Long compares object identity
	 * for values outside -128 to 127.
	 */
	private Long seqNum; // 请求的序号

	private Long result; // 结果码

	private String msg; // 结果信息

	/**
	 * Null until setJsonUpdateInfoRespObj is called.
	 */
	private JsonUpdateInfoRespObj jsonUpdateInfoRespObj; // 更新信息

	public Long getSeqNum() {
		return seqNum;
	}

	public void setSeqNum(Long seqNum) {
		this.seqNum = seqNum;
	}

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

	public JsonUpdateInfoRespObj getJsonUpdateInfoRespObj() {
		return jsonUpdateInfoRespObj;
	}

	public void setJsonUpdateInfoRespObj(JsonUpdateInfoRespObj jsonUpdateInfoRespObj) {
		this.jsonUpdateInfoRespObj = jsonUpdateInfoRespObj;
	}

	@Override
	public String toString() {
		return "GetDownInfoResp [seqNum=" + seqNum + ", result=" + result + ", msg=" + msg +
				", jsonUpdateInfoRespObj=" + jsonUpdateInfoRespObj + "]";
	}
}
