/*
 * Carries the server's answer to a crowdfunding detail query: a numeric result and message, the
 * caller's contribution value and a nested CrowdfundingDetail. The @TlvMsg pair of module 106 and
 * code 596 identifies the message, and each @TlvSignalField tag maps one wire field to one member.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=106,msgCode=596)
public class QueryCrowdfundingDetailResp extends TlvSignal {
	
	/**
	 * Declared UINT32 on the wire and held in a Long, which can hold every UINT32 value up to
	 * 4294967295, which an Integer cannot.
	 */
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;//操作结果
	
	@TlvSignalField(tag=201)
	private String msg;//操作信息
	
	@TlvSignalField(tag=202)
	private Integer contribution;//我的贡献值
	
	@TlvSignalField(tag=203)
	private CrowdfundingDetail crowdfundingDetail;//众筹信息

	/**
	 * Nested values print through their own toString, so a missing detail shows as "null".
	 */
	public String toString(){
		return "QueryCrowdfundingDetailResp:{"+
			"result:"+result+
			"|msg:"+msg+
			"|contribution:"+contribution+
			"|crowdfundingDetail:"+crowdfundingDetail+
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

	public Integer getContribution(){
		return contribution;
	}

	public void setContribution(Integer contribution){
		this.contribution = contribution;
	}

	public CrowdfundingDetail getCrowdfundingDetail(){
		return crowdfundingDetail;
	}

	public void setCrowdfundingDetail(CrowdfundingDetail crowdfundingDetail){
		this.crowdfundingDetail = crowdfundingDetail;
	}
}
