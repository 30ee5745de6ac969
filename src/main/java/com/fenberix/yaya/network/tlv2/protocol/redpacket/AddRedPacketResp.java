/*
 * Holds the server's reply to sending a red packet, mapped to TLV fields by its annotations. Tag
 * 200 holds the result code, tag 201 a message and tag 202 the packet id.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 发红包服务返回信息
 */
@TlvMsg(moduleId=106,msgCode=1154)
public class AddRedPacketResp extends TlvSignal{
	/** 响应结果 **/
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;
	/** 响应信息 **/
	@TlvSignalField(tag=201)
	private String msg;
	
	/**
	 * packetId uses the same UINT32 marking as result, and a Long can hold the full unsigned
	 * 32-bit range up to 4294967295, which an int could not.
	 */
	@TlvSignalField(tag=202,unsigned=Unsigned.UINT32)
	private Long packetId;
	
	@Override
	public String toString() {
		// Null fields appear as the text null, so a reply without a packet id still prints.
		return "AddRedPacketResp:{result:"+this.result+"|msg:"+this.msg+"|packetId:"+this.packetId+"}";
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
	public Long getPacketId() {
		return packetId;
	}
	public void setPacketId(Long packetId) {
		this.packetId = packetId;
	}
}
