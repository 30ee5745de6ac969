/*
 * A request by the user in fenberixId to take the red packet named by packetId. It sends only
 * these two UINT32 ids, under tags 1 and 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 领取红包请求
 */
@TlvVoMsg
public class ReceiveRedPacketReq extends TlvSignal{
	/**
	 * This request shares module 20480 with the other requests, so only msgCode 1161 distinguishes
	 * it.
	 */
	public int moduleId = 20480;
	public int msgCode = 1161;
	
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	@TlvSignalField(tag=2,unsigned=Unsigned.UINT32)
	private Long packetId;

	@Override
	public String toString() {
		return "AddRedPacketReq:{fenberixId:"+this.fenberixId+"|packetId:"+this.packetId+"}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getPacketId() {
		return packetId;
	}

	public void setPacketId(Long packetId) {
		this.packetId = packetId;
	}
	
}
