/*
 * Links a user id to a line id string as a TLV signal, with read-only getters and a toString for
 * logging.
 */
package com.fenberix.network.protocol.packet.chatroom.vo;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class SpeakUser extends TlvSignal {
	/**
	 * An unsigned 32-bit id stored as Long so values above 2147483647 stay positive.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String lineId;

	public String getLineId() {
		return this.lineId;
	}

	public Long getFenberixId() {
		return this.fenberixId;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("SpeakUser [fenberixId=").append(this.fenberixId).append(", lineId=").append(this.lineId).append("]")
				.toString();
	}
}
