/*
 * Kick request naming the target user under tag 2, an unsigned 32-bit tick under tag 3 and a
 * reason string under tag 4, all filled through setters.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 踢人请求
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x08000002)
public class ControlKickReq extends TlvSignal{
	/** 需要踢的用户id */
	@TlvSignalField(tag =2, unsigned = Unsigned.UINT32)
    private Long toUserId;
	/** 踢的时长 */
	@TlvSignalField(tag =3, unsigned = Unsigned.UINT32)
    private Long tick;
	/** 踢人原因 */
	@TlvSignalField(tag = 4)
	private String reason;
	
	public void setToUserId(Long toUserId) {
		this.toUserId = toUserId;
	}
	/**
	 * tick is sent as UINT32, so values must lie within 0 to 4294967295.
	 */
	public void setTick(Long tick) {
		this.tick = tick;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * toString labels toUserId as "to_userId" and quotes reason.
	 */
	@Override
	public String toString() {
		return "ControlKickReq{" +
				"to_userId=" + toUserId +
				", tick=" + tick +
				", reason='" + reason + '\'' +
				'}';
	}
}
