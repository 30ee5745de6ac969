/*
 * The reply to a packet-detail request. Tag 200 holds the result and tag 201 the message, and tag
 * 202 holds a single nested QueryRedPacketDetail whose own tags 1 to 12 are encoded inside it.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取红包详情服务的返回信息
 */
@TlvMsg(moduleId=106,msgCode=1156)
public class QueryRedPacketDetailResp  extends TlvSignal{

	/** 响应结果 **/
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;
	/** 响应信息 **/
	@TlvSignalField(tag=201)
	private String msg;
	
	/**
	 * This field has no unsigned marking because the value is an object, not a number, and it
	 * stays null unless tag 202 is filled.
	 */
	@TlvSignalField(tag=202)
	private QueryRedPacketDetail queryRedPacketDetail;
	
	
	@Override
	public String toString() {
		// The detail prints through QueryRedPacketDetail.toString, so the log shows the nested
		// fields inline.
		return "QueryRedPacketDetailResp:{result:"+this.result+"|msg:"+this.msg+"|queryRedPacketDetail:"+this.queryRedPacketDetail+"}";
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

	public QueryRedPacketDetail getQueryRedPacketDetail() {
		return queryRedPacketDetail;
	}

	public void setQueryRedPacketDetail(QueryRedPacketDetail queryRedPacketDetail) {
		this.queryRedPacketDetail = queryRedPacketDetail;
	}
	
	
}
