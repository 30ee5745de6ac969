/*
 * Outgoing logout request: the caller fills room ID (tag 1) and user ID (tag 2) through setters
 * before encoding. The tag order is the reverse of LoginAvReq, where the user ID is tag 1, so the
 * two must not be mapped alike.
 */
package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频退出请求
 * @ModuleClass 21
 */
@TlvMsg(moduleId = 21,msgCode=50331664)
public class LogoutAvReq extends TlvSignal {
	/**
	 * Has no getter, so the value can only be written or read back through toString.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	@Override
	public String toString() {
		return "LogoutAvReq [roomId=" + roomId + ", fenberixId=" + fenberixId + "]";
	}
}
