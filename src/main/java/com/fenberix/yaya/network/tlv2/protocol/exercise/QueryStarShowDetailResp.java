/*
 * Response with one star show's details under module 106 and code 644: the result and message, a
 * StarShowDetail at tag 202 and a ticket flag at tag 203.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=106,msgCode=644)
public class QueryStarShowDetailResp extends TlvSignal {
	
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;//操作结果
	
	@TlvSignalField(tag=201)
	private String msg;//操作信息
	
	@TlvSignalField(tag=202)
	private StarShowDetail starShowDetail;//表演信息
	
	/**
	 * Kept as a String, not a Boolean, and this type assigns no meaning to particular values.
	 */
	@TlvSignalField(tag=203)
	private String isBuyTicket;//是否购买过门票

	public String toString(){
		return "QueryStarShowDetailResp:{"+
			"result:"+result+
			"|msg:"+msg+
			"|starShowDetail:"+starShowDetail+
			"|isBuyTicket:"+isBuyTicket+
			"}";
	}

	public Long getResult(){
		return result;
	}

	public void setResult(Long result){
		this.result = result;
	}

	public String getMsg(){
		return msg;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public StarShowDetail getStarShowDetail(){
		return starShowDetail;
	}

	public void setStarShowDetail(StarShowDetail starShowDetail){
		this.starShowDetail = starShowDetail;
	}

	/**
	 * Returns the raw string, which is null until it is set.
	 */
	public String getIsBuyTicket(){
		return isBuyTicket;
	}

	public void setIsBuyTicket(String isBuyTicket){
		this.isBuyTicket = isBuyTicket;
	}
}
