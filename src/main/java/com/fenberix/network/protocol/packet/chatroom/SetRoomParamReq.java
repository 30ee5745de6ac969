/*
 * Request 0x02002002 carrying an id under tag 1 and a sequenceTime under tag 7, both unsigned
 * 32-bit and held in Longs. It is filled through its two setters and has no getters.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=1,msgCode=0x02002002)
public class SetRoomParamReq extends TlvSignal {
	
	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	

	/**
	 * Tag 7 matches the sequenceTime tag in SetRoomParamResp.
	 */
	@TlvSignalField(tag =7,unsigned = Unsigned.UINT32)
	private Long sequenceTime;
	
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	public void setSequenceTime(Long sequenceTime) {
		this.sequenceTime = sequenceTime;
	}

	@Override
	public String toString() {
		return "SetRoomParamReq [fenberixId=" + fenberixId + ", sequenceTime="
				+ sequenceTime + "]";
	}
	
	
	
}
