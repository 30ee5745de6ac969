/*
 * Notification that one user's gag is lifted, carrying that user's id as an unsigned 32-bit value
 * under tag 1.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 禁麦解除通知
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x04000082)
public class RoomGagCancelNotify extends TlvSignal{
	/** 解除禁麦的用户id */
	@TlvSignalField(tag =1, unsigned = Unsigned.UINT32)
    private Long userId;
	
	/**
	 * Boxed Long, so null until assigned.
	 */
	public Long getUserId() {
		return userId;
	}
	@Override
	public String toString() {
		return "RoomGagCancelNotify [userId=" + userId + "]";
	}
}
