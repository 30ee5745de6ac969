/*
 * Reply carrying a page of fan profiles: a result code and message under tags 200 and 201, and a
 * list of QueryUserInfo objects under tag 202, with its codes set by the class-level TlvMsg
 * annotation. The list is held by reference, so the getter returns the same list object the setter
 * received, and it stays null if never set.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询自己的粉丝返回
 */
@TlvMsg(moduleId = 106, msgCode = 592)
public class QueryFansResp extends TlvSignal{
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;			//返回码 	
	@TlvSignalField(tag = 201)
	private String msg;		//提示信息
	@TlvSignalField(tag = 202)
	private List<QueryUserInfo> queryUserInfos; 		//查询人的用户信息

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

	public List<QueryUserInfo> getQueryUserInfos() {
		return queryUserInfos;
	}

	public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
		this.queryUserInfos = queryUserInfos;
	}

	@Override
	public String toString() {
		return "QueryFansResp [result=" + result + ", msg=" + msg
				+ ", queryUserInfos=" + queryUserInfos + "]";
	}
	
}
