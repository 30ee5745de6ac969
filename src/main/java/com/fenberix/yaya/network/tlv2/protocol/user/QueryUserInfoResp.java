/*
 * Reply holding one QueryUserInfo object, not a list, bound by @TlvMsg to module 106, message code
 * 662. The result, message and payload sit on tags 200, 201 and 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 106, msgCode = 662)
public class QueryUserInfoResp extends TlvSignal { 
	
	 //失败原因
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	//返回消息
	@TlvSignalField(tag = 201)
	private String msg;
	
	// 返回结果
	@TlvSignalField(tag = 202)
	private QueryUserInfo queryUserInfo;
	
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
	 * Returns null until setQueryUserInfo is called, so check it before reading its members.
	 */
	public QueryUserInfo getQueryUserInfo() {
		return queryUserInfo;
	}

	public void setQueryUserInfo(QueryUserInfo queryUserInfo) {
		this.queryUserInfo = queryUserInfo;
	}

	/**
	 * Puts msg in single quotes; a null msg prints as 'null', because string concatenation turns
	 * null into the text null.
	 */
	@Override
	public String toString() {
		return "QueryUserInfoResp{" +
				"result=" + result +
				", msg='" + msg + '\'' +
				", queryUserInfo=" + queryUserInfo +
				'}';
	}
	
	
}
