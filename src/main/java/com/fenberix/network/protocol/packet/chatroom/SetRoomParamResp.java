/*
 * Reply 0x02002003 with a result code under tag 208, a text message under tag 209, and
 * sequenceTime under tag 7, the same tag SetRoomParamReq uses.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=1,msgCode=0x02002003)
public class SetRoomParamResp extends TlvSignal {
	
	/**
	 * Starts at 0 rather than null, so toString on a fresh instance shows a number.
	 */
	@TlvSignalField(tag =208,unsigned = Unsigned.UINT32)
	private Long result = 0L;
	
	@TlvSignalField(tag =209)
	private String msg;
	
	/**
	 * sequenceTime has neither setter nor getter here, so only toString exposes it.
	 */
	@TlvSignalField(tag =7,unsigned = Unsigned.UINT32)
	private Long sequenceTime;
	
	public void setResult(Long result) {
		this.result = result;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "SetRoomParamResp [result=" + result + ", msg=" + msg
				+ ", sequenceTime=" + sequenceTime + "]";
	}
	
}
