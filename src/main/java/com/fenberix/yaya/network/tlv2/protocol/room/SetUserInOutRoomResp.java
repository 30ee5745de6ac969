/*
 * Marks the reply to a user entering or leaving a room; it declares no fields, so toString always
 * prints SetUserInOutRoomResp:{}.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 用户进出房间应答(请求 SetUserInOutRoomReq 0xa500/0x229)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x230)
public class SetUserInOutRoomResp extends TlvSignal {

	@Override
	public String toString() {
		return "SetUserInOutRoomResp:{}";
	}
}
