/*
 * Holds the reply fields result, msg and cdKey for the message that the TlvMsg annotation marks as
 * module 106, code 916, with plain accessors and a pipe-separated toString for logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=106, msgCode=916)
public class BuyGiftResp extends TlvSignal {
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
	 * 兑换激活码
	 */
	@TlvSignalField(tag=202)
	private String cdKey;

	/**
	 * Prints the fields in tag order, and a null field appears as the word null; for example,
	 * result 0 with nothing else set gives BuyGiftResp:{result:0|msg:null|cdKey:null}.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();	
		
		buffer.append("BuyGiftResp:{");
		buffer.append("result:").append(this.result).append("|");
		buffer.append("msg:").append(this.msg).append("|");
		buffer.append("cdKey:").append(this.cdKey);		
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

	public String getCdKey() {
		return cdKey;
	}

	public void setCdKey(String cdKey) {
		this.cdKey = cdKey;
	}
}
