/*
 * Notification that a user has been gagged: the user id and duration as unsigned 32-bit values
 * under tags 1 and 3, and the reason and the operator's nickname as strings under tags 2 and 4.
 * All four have getters and no setters, and unlike ControlGagReq it carries no forever flag.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 禁麦通知
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x04000080)
public class RoomGagNotify extends TlvSignal{
	/** 被禁麦用户的id */
	@TlvSignalField(tag =1, unsigned = Unsigned.UINT32)
    private Long userId;
	/** 禁麦原因 */
	@TlvSignalField(tag =2)
	private String reason;
	/** 禁麦时长 */
	@TlvSignalField(tag =3, unsigned = Unsigned.UINT32)
    private Long gagtime;
	/** 禁麦操作人的昵称 */
	@TlvSignalField(tag =4)
	private String byNickname;
	
	public Long getUserId() {
		return userId;
	}
	public String getReason() {
		return reason;
	}
	public Long getGagtime() {
		return gagtime;
	}
	public String getByNickname() {
		return byNickname;
	}
	/**
	 * byNickname is labelled "by_nickname" in the output.
	 */
	@Override
	public String toString() {
		return "RoomGagNotify [userId=" + userId + ", reason=" + reason
				+ ", gagtime=" + gagtime + ", by_nickname=" + byNickname + "]";
	}
}
