/*
 * Describes an operation as a TLV signal. Tags 1–4 hold an operation type plus op-prefixed user
 * id, role and nickname, and tags 5–6 hold a second, unprefixed user id and nickname. The class
 * declares no getters or setters, so within it the fields are read only by toString.
 */
package com.fenberix.network.protocol.packet.chatroom.vo;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class WheatOper extends TlvSignal {
	@TlvSignalField(tag = 1)
	private Byte opType;

	/**
	 * Both user ids (tags 2 and 5) are unsigned 32-bit values held in Long so the full range up to
	 * 4294967295 fits.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long opUserId;

	@TlvSignalField(tag = 3)
	private Byte opRole;

	@TlvSignalField(tag = 4)
	private String opNickname;

	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private Long userId;

	@TlvSignalField(tag = 6)
	private String nickname;

	@Override
	public String toString() {
		return new StringBuilder().append("WheatOper [opType=").append(this.opType).append(", opUserId=").append(this.opUserId)
				.append(", opRole=").append(this.opRole).append(", opNickname=").append(this.opNickname).append(", userId=")
				.append(this.userId).append(", nickname=").append(this.nickname).append("]").toString();
	}
}
