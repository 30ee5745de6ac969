/*
 * Request for the presents of one crowdfunding activity; unlike the response types, it gives its
 * module 20480 and code 601 in public fields instead of @TlvMsg attributes.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryCrowdfundingPresentsReq extends TlvSignal {
	
	public int moduleId=20480;
	public int msgCode=601;
		
	/**
	 * Tag 1 is declared UINT32 while the field stays an Integer.
	 */
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Integer crowdfundingId;//	INT32 	Y 	活动ID(众筹ID)

	public String toString(){
		return "QueryCrowdfundingPresentsReq:{"+
			"|crowdfundingId:"+crowdfundingId+
			"}";
	}

	public Integer getCrowdfundingId(){
		return crowdfundingId;
	}

	public void setCrowdfundingId(Integer crowdfundingId){
		this.crowdfundingId = crowdfundingId;
	}
}
