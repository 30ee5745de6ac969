/*
 * Server reply to the followed-users query, identified by @TlvMsg 0x6A and 0x288. It carries a
 * UINT32 result, a message, and a list of QueryUserInfo entries under tag 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/***
 * 
 * 服务器 ------> 客户端
 * 关注用户查询返回
 */
@TlvMsg(moduleId = 0x6A, msgCode = 0x288)
public class QueryFocusUsersResp extends TlvSignal {
	
	//结果码
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	//提示消息
	@TlvSignalField(tag = 201)
	private String msg;

	//推荐用户列表
	@TlvSignalField(tag = 202)
	private List<QueryUserInfo> queryUserInfos;
	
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
	 * Returns the stored list itself, not a copy, so changes made through it show in this object;
	 * it is null until set.
	 */
	public List<QueryUserInfo> getQueryUserInfos() {
		return queryUserInfos;
	}

	public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
		this.queryUserInfos = queryUserInfos;
	}

	@Override
	public String toString() {
		// Appends the list through its own toString, so the output grows with the number of
		// entries, and an unset list prints as null.
		return "QueryFocusUsersResp:{result:" + result + "|msg:" + msg + "|queryUserInfos:" + queryUserInfos + "}";
	}
}
