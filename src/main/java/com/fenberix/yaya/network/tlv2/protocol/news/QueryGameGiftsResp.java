/*
 * Holds the reply to a gift query: a result code, a message and a list of QueryGiftInfo entries,
 * marked by the TlvMsg annotation as module 106, code 918.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 918)
public class QueryGameGiftsResp extends TlvSignal {
	/**
	 * 结果
	 */
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;
	/**
	 * 返回信息
	 */
	@TlvSignalField(tag=201)
	private String msg;
	
	/**
	 * 礼物详情信息
	 */
	@TlvSignalField(tag=202)
	private List<QueryGiftInfo> queryGiftInfos;

	/**
	 * The list goes through StringBuffer.append(Object), so a missing list prints as
	 * queryGiftInfos:null instead of throwing, and a present one prints through its own toString.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();	
		
		buffer.append("QueryGameGiftsResp:{");
		buffer.append("result:").append(this.result).append("|");
		buffer.append("msg:").append(this.msg).append("|");
		buffer.append("queryGiftInfos:").append(this.queryGiftInfos);
		buffer.append("}");
		return buffer.toString();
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
	 * Returns the stored list reference, which is null when nothing was set.
	 */
	public List<QueryGiftInfo> getQueryGiftInfos() {
		return queryGiftInfos;
	}

	public void setQueryGiftInfos(List<QueryGiftInfo> queryGiftInfos) {
		this.queryGiftInfos = queryGiftInfos;
	}


	
	

}
