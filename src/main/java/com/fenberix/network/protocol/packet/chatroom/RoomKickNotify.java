/*
 * Kick notification carrying an unsigned 32-bit tick under tag 1, a reason under tag 2 and the
 * operator's nickname under tag 3, all read-only. It names no target user, and its tick is tag 1,
 * whereas ControlKickReq sends tick as tag 3.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 踢人通知
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x04200001)
public class RoomKickNotify extends TlvSignal{
	/** 踢的时间 */
	@TlvSignalField(tag =1, unsigned = Unsigned.UINT32)
    private Long tick;
	/** 踢人原因 */
	@TlvSignalField(tag =2)
	private String reason;
	/** 操作人的昵称 */
	@TlvSignalField(tag =3)
	private String byNickname;
	
	public Long getTick() {
		return tick;
	}
	public String getReason() {
		return reason;
	}
	public String getByNickname() {
		return byNickname;
	}
	/**
	 * byNickname is labelled "by_nickname" in the output.
	 */
	@Override
	public String toString() {
		return "RoomKickNotify [tick=" + tick + ", reason=" + reason
				+ ", by_nickname=" + byNickname + "]";
	}
	
}
