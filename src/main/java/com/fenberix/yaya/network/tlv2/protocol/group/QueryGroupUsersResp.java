/*
 * Reply for the members query. It holds a result code under tag 200, a message under tag 201 and a
 * list of QueryUserInfo under tag 202. Its codes come from the @TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * * 群成员信息响应
 * 
 */
@TlvMsg(moduleId = 116, msgCode = 22)
public class QueryGroupUsersResp extends TlvSignal {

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
	 * 群成员信息
	 */
	@TlvSignalField(tag = 202)
	private List<QueryUserInfo> queryUserInfos;

	public String toString() {
		// Output follows the sign-in reply's format exactly, differing only in the
		// QueryGroupUsersResp prefix.
		return "QueryGroupUsersResp:"+"{result:" + result
				+ "|msg:" + msg + "|queryUserInfos:" + queryUserInfos
				+ "}";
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
	 * Returns the held list directly; changes made by the caller show up in this reply.
	 */
	public List<QueryUserInfo> getQueryUserInfos() {
		return queryUserInfos;
	}

	/**
	 * Stores the reference given; null leaves the member list empty of content.
	 */
	public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
		this.queryUserInfos = queryUserInfos;
	}
}
