/*
 * Pairs a uuid string with a terminal number as a two-field TLV signal; toString is the only
 * member that reads them back.
 */
package com.fenberix.network.protocol.packet.chatroom.vo;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class MixAudioInfo extends TlvSignal {
	@TlvSignalField(tag = 1)
	private String uuid;
	/**
	 * Declared as Integer because an unsigned 16-bit value runs from 0 to 65535, which does not
	 * fit in a signed short.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT16)
	private Integer terminal;

	@Override
	public String toString() {
		return new StringBuilder().append("MixAudioInfo [uuid=").append(this.uuid).append(", terminal=").append(this.terminal).append("]")
				.toString();
	}
}
