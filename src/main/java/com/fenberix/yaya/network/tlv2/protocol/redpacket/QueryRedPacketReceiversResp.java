/*
 * A reply that lists red packet receivers. Tag 200 holds the result and tag 201 the message, and
 * tag 202 holds a list of QueryUserRedPacketInfo, each with its own user, content, amount and
 * time.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询红包领取者服务返回信息
 */
@TlvMsg(moduleId=106,msgCode=1160)
public class QueryRedPacketReceiversResp extends TlvSignal{
	
	/** 响应结果 **/
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;
	/** 响应信息 **/
	@TlvSignalField(tag=201)
	private String msg;
	
	/** 查询信息 **/
	@TlvSignalField(tag=202)
	private List<QueryUserRedPacketInfo> queryUserRedPacketInfos;

	/**
	 * Returns the stored list itself, so changes the caller makes show up in this object; the list
	 * is null until it is set.
	 */
	public List<QueryUserRedPacketInfo> getQueryUserRedPacketInfos() {
		return queryUserRedPacketInfos;
	}

	public void setQueryUserRedPacketInfos(List<QueryUserRedPacketInfo> queryUserRedPacketInfos) {
		this.queryUserRedPacketInfos = queryUserRedPacketInfos;
	}
	
	@Override
	public String toString() {
		// The list prints through List.toString, with each entry in QueryUserRedPacketInfo's
		// format.
		return "QueryRedPacketReceiversResp:{result:"+this.result+"|msg:"+this.msg+"|queryUserRedPacketInfos:"+this.queryUserRedPacketInfos+"}";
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
}
