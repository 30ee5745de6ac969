/*
 * Holds the room reply for message code 0x02002009, with a user id, a numeric result and a text
 * message. Result and msg have getters and setters, while fenberixId shows up only in toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=1,msgCode=0x02002009)
public class RoomModifyUserInfoResp extends TlvSignal {

	/**
	 * An unsigned 32-bit value can reach 4294967295, which is beyond the range of a Java int, so
	 * the id is held in a Long.
	 */
	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * Starts at 0 rather than null, so getResult on a freshly built instance returns 0.
	 */
	@TlvSignalField(tag =208,unsigned = Unsigned.UINT32)
	private Long result = 0L;
	
	@TlvSignalField(tag =209)
	private String msg;
	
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

	@Override
	public String toString() {
		return "RoomModifyUserInfoResp [result=" + result + ", msg=" + msg
				+ ", fenberixId=" + fenberixId + "]";
	}
}
