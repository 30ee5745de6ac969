/*
 * Decoded answer to ResetTypeReq. Tags 208 and 209 carry the status and its text, and tags 1 to 3
 * echo the room, the user and the device type. Callers can read result, msg and setType; room and
 * user ID show only in toString.
 */
package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频重置设备类型响应
 * @ModuleClass 21
 */
@TlvMsg(moduleId = 21,msgCode=50331681)
public class ResetTypeResp extends TlvSignal {

	/**
	 * Starts at 0, so a fresh instance reports 0 rather than null.
	 */
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0l;

	@TlvSignalField(tag = 209)
	private String msg;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 3)
	private Byte setType;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * A Java byte is signed, so a wire value of 0xFF reads back here as -1.
	 */
	public Byte getSetType() {
		return setType;
	}

	@Override
	public String toString() {
		return "ResetTypeResp [result=" + result + ", msg=" + msg + ", roomId="
				+ roomId + ", fenberixId=" + fenberixId + ", setType=" + setType
				+ "]";
	}
}
