/*
 * Records one occupant entry (user id, role, nickname, sex) as a TLV signal. Only userId has a
 * getter; the rest are read back only in toString.
 */
package com.fenberix.network.protocol.packet.chatroom.vo;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class WheatInfo extends TlvSignal {
	/**
	 * This is an unsigned 32-bit id, stored as Long so values above 2147483647 remain positive.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;

	@TlvSignalField(tag = 2)
	private Byte role;

	@TlvSignalField(tag = 3)
	private String nickname;

	@TlvSignalField(tag = 4)
	private Byte sex;

	public Long getUserId() {
		return this.userId;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("WheatInfo [userId=").append(this.userId).append(", role=").append(this.role).append(", nickname=")
				.append(this.nickname).append(", sex=").append(this.sex).append("]").toString();
	}
}
