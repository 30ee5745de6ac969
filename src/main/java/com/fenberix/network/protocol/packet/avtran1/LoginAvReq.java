package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频登录请求
 * @ModuleClass 21
 */
@TlvMsg(moduleId = 21,msgCode=50331648)
public class LoginAvReq extends TlvSignal {
	
	/** 用户ID */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 房间ID */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * Tag 3 carries no unsigned setting, so the byte keeps Java's signed range of -128 to 127.
	 */
	@TlvSignalField(tag = 3)
	private Byte setType;

	/**
	 * There is no getter for fenberixId, so toString is the only place the value can be read back.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Byte getSetType() {
		return setType;
	}

	public void setSetType(Byte setType) {
		this.setType = setType;
	}

	@Override
	public String toString() {
		return "LoginAvReq [fenberixId=" + fenberixId + ", roomId=" + roomId
				+ ", setType=" + setType + "]";
	}
}
