/*
 * The reply to the by-type request. It carries the result and message under tags 200 and 201, and
 * under tag 202 a list of full QueryRedPacketDetail objects, the same type that
 * QueryRedPacketDetailResp returns one at a time.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 按类型获取红包列表的返回信息
 */
@TlvMsg(moduleId=106,msgCode=1312)
public class QueryRedPacketsByTypeResp extends TlvSignal{
	
	/** 响应结果 **/
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;
	/** 响应信息 **/
	@TlvSignalField(tag=201)
	private String msg;
	
	/** 查询信息 **/
	@TlvSignalField(tag=202)
	private List<QueryRedPacketDetail> queryRedPacketDetails;
	
	@Override
	public String toString() {
		return "QueryRedPacketInfosResp:{result:"+this.result+"|msg:"+this.msg+"|queryRedPacketDetails:"+this.queryRedPacketDetails+"}";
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
	 * Returns the stored list reference, and each element prints in QueryRedPacketDetail's format.
	 */
	public List<QueryRedPacketDetail> getQueryRedPacketDetails() {
		return queryRedPacketDetails;
	}

	public void setQueryRedPacketDetails(List<QueryRedPacketDetail> queryRedPacketDetails) {
		this.queryRedPacketDetails = queryRedPacketDetails;
	}
	
}
