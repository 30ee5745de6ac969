/*
 * Response carrying a page of present-giving records for a crowdfunding activity, under module 106
 * and code 598. Only tag 202 differs from the present-list response: it holds PresentRecord
 * entries instead of PresentInfo.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId=106,msgCode=598)
public class QueryPresentRecordsResp extends TlvSignal {
	
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;//操作结果
	
	@TlvSignalField(tag=201)
	private String msg;//操作信息
	
	@TlvSignalField(tag=202)
	private List<PresentRecord> presentRecords;//送礼记录

	public String toString(){
		return "QueryPresentRecordsResp:{"+
			"result:"+result+
			"|msg:"+msg+
			"|presentRecords:"+presentRecords+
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
	 * Hands back the stored list reference, so a caller that modifies it changes this message's
	 * contents.
	 */
	public List<PresentRecord> getPresentRecords(){
		return presentRecords;
	}

	public void setPresentRecords(List<PresentRecord> presentRecords){
		this.presentRecords = presentRecords;
	}
}
