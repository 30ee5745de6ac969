/*
 * Gag request naming the operator (tag 1) and the target user (tag 2), with a reason string, a
 * one-byte forever flag and an unsigned 32-bit duration. Callers fill the two ids and the duration
 * through setters; reason and forever have no setter here, and forever, a primitive byte, starts
 * at 0, which its field comment reads as not permanent.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 禁麦请求
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000080)
public class ControlGagReq extends TlvSignal{
	/** 操作人的用户id */
	@TlvSignalField(tag =1, unsigned = Unsigned.UINT32)
    private Long userId;
	/** 需要禁麦的用户id */
	@TlvSignalField(tag =2, unsigned = Unsigned.UINT32)
    private Long toUserId;
	/** 禁麦原因 */
	@TlvSignalField(tag =3)
	private String reason;
	
	/**是否永久禁麦: 1: 永久禁麦 0:非永久禁麦*/
	@TlvSignalField(tag =4, unsigned = Unsigned.UINT8)
	private byte forever;
	/**禁麦时长*/
	@TlvSignalField(tag =5, unsigned = Unsigned.UINT32)
	private Long gagtime;
	
	
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setToUserId(Long toUserId) {
		this.toUserId = toUserId;
	}
	public void setGagtime(Long gagtime) {
		this.gagtime = gagtime;
	}
	/**
	 * toString labels toUserId as "to_userId" and quotes reason.
	 */
	@Override
	public String toString() {
		return "ControlGagReq{" + "userId=" + userId + ", to_userId=" + toUserId + ", reason='" + reason +
				'\'' + ", forever=" + forever + ", gagtime=" + gagtime + '}';
	}
}
