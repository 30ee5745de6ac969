/*
 * Response carrying module 101 and message 116 on its @TlvMsg annotation. It holds result at tag
 * 200 as unsigned 32-bit, msg at tag 201, a type string at tag 1 and a list of QueryUserInfo
 * profiles at tag 2. Each element brings the full QueryUserInfo field set with that class's own
 * tags, including the time value derived by setCreateTime.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.ArrayList;

@TlvMsg(moduleId = 101, msgCode = 116)
public class QueryUserScoreBillboardResp extends TlvSignal{
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;
	
	@TlvSignalField(tag = 1)
	private String type;
	
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only that class or its
	 * subclasses.
	 */
	@TlvSignalField(tag = 2)
	private ArrayList<QueryUserInfo> queryUserInfos;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<QueryUserInfo> getQueryUserInfos() {
		return queryUserInfos;
	}

	public void setQueryUserInfos(ArrayList<QueryUserInfo> queryUserInfos) {
		this.queryUserInfos = queryUserInfos;
	}

	/**
	 * Appends the list through ArrayList's toString, which prints each element's long
	 * QueryUserInfo text between brackets.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
		sb.append("|type:").append(type);
		sb.append("|queryUserInfos:").append(queryUserInfos);
		return sb.toString();
	}
}
