/*
 * Response listing the presents of a crowdfunding activity, identified by module 106 and code 608.
 * The result and message sit at tags 200 and 201, and tag 202 carries a list of PresentInfo
 * values.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId=106,msgCode=608)
public class QueryCrowdfundingPresentsResp extends TlvSignal {
	
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;//操作结果
	
	@TlvSignalField(tag=201)
	private String msg;//操作信息
	
	@TlvSignalField(tag=202)
	private List<PresentInfo> presentInfos;//礼物内容

	public String toString(){
		return "QueryCrowdfundingPresentsResp:{"+
			"result:"+result+
			"|msg:"+msg+
			"|presentInfos:"+presentInfos+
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

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
	 * this message.
	 */
	public List<PresentInfo> getPresentInfos(){
		return presentInfos;
	}

	public void setPresentInfos(List<PresentInfo> presentInfos){
		this.presentInfos = presentInfos;
	}
}
