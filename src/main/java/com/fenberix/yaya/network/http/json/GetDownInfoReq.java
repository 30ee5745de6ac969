/*
 * Mutable pair of an update request and its sequence number; GetDownInfoResp carries the request's
 * seqNum back, so a result can be tied to its request.
 */
package com.fenberix.yaya.network.http.json;

/**
 * 检查更新的请求事件：更新请求的json对象和序号
 */
public class GetDownInfoReq {

	private JsonReqRespObj jsonReqRespObj; // 更新请求

	private Long seqNum; // 序号

	public JsonReqRespObj getJsonReqRespObj() {
		return jsonReqRespObj;
	}

	public void setJsonReqRespObj(JsonReqRespObj jsonReqRespObj) {
		this.jsonReqRespObj = jsonReqRespObj;
	}

	public Long getSeqNum() {
		return seqNum;
	}

	public void setSeqNum(Long seqNum) {
		this.seqNum = seqNum;
	}

	@Override
	public String toString() {
		return "GetDownInfoReq [jsonReqRespObj=" + jsonReqRespObj + ", seqNum=" + seqNum + "]";
	}
}
