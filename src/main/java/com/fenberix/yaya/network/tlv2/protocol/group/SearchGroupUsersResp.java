/*
 * Response to a group member search, carrying a result code, a message and the matched user
 * records as TLV tags 200 to 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 检索群成员响应
 * 
 * 
 */
@TlvMsg(moduleId = 116, msgCode = 0x0052)
public class SearchGroupUsersResp extends TlvSignal {

	/** 结果 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/** 消息 */
	@TlvSignalField(tag = 201)
	private String msg;
	
	/** 列表*/
	@TlvSignalField(tag = 202)
	private List<QueryUserInfo> queryUserInfos;

	@Override
	public String toString() {
		// The list is joined through List.toString, which also calls each entry's own toString.
		return "result:" + result + "|msg:" + msg + "|queryUserInfos:" + queryUserInfos; 
	}

	/**
	 * A Long can hold every UINT32 value up to 4294967295, which an int cannot.
	 */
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
	 * Returns the stored list itself, so changes the caller makes show in this response.
	 */
	public List<QueryUserInfo> getQueryUserInfos() {
		return queryUserInfos;
	}

	public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
		this.queryUserInfos = queryUserInfos;
	}

	
	
}
