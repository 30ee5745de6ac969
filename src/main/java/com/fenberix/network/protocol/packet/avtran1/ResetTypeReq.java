/*
 * Outgoing request to change a user's device type in a room: roomId goes in tag 1, fenberixId in
 * tag 2 and the new type byte in tag 3. All three are filled through setters only, and
 * ResetTypeResp echoes the type back.
 */
package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频重置设备类型请求
 * @ModuleClass 21
 */
@TlvMsg(moduleId=21,msgCode=50331680)
public class ResetTypeReq extends TlvSignal {

	/** 房间ID */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	/** 用户ID */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * A signed Java Byte with no unsigned converter, so a type of 0x80 or above must be passed as
	 * a negative byte, for example (byte)0x80 is -128.
	 */
	@TlvSignalField(tag = 3)
	private Byte setType;

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setSetType(Byte setType) {
		this.setType = setType;
	}

	@Override
	public String toString() {
		return "ResetTypeReq [roomId=" + roomId + ", fenberixId=" + fenberixId
				+ ", setType=" + setType + "]";
	}

}
