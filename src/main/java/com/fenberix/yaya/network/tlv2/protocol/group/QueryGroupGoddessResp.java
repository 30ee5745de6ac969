/*
 * Reply to the goddess query. It carries a result code under tag 200, a message under tag 201 and
 * a list of QueryUserInfo entries under tag 202. Its moduleId and msgCode come from the @TlvMsg
 * annotation on the class, not from instance fields as in the request classes here.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * * 群女神信息响应
 * 
 */
@TlvMsg(moduleId = 116, msgCode = 48)
public class QueryGroupGoddessResp extends TlvSignal {

	/**
	 * 返回码
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * 错误消息
	 */
	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * 女神信息
	 */
	@TlvSignalField(tag = 202)
	private List<QueryUserInfo> queryGroupGoddesses;

	/**
	 * The list is appended through its own toString, so a null list prints as null and each entry
	 * prints in QueryUserInfo's own format.
	 */
	public String toString() {
		return "QueryGroupGoddessResp:" + "{result:" + result + "|msg:" + msg
				+ "|queryGroupGoddesses:" + queryGroupGoddesses + "}";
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

	/**
	 * Returns the held list itself, not a copy, so changes the caller makes to it show up in this
	 * object.
	 */
	public List<QueryUserInfo> getQueryGroupGoddesses() {
		return queryGroupGoddesses;
	}

	/**
	 * Keeps the given list by reference; null is accepted and stays null.
	 */
	public void setQueryGroupGoddesses(List<QueryUserInfo> queryGroupGoddesses) {
		this.queryGroupGoddesses = queryGroupGoddesses;
	}

}
