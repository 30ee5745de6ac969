/*
 * Describes one friend as a nested TLV value object: user id, group, note and online flag, each
 * under its own tag. Only getters are declared, so callers can read these fields but not set them.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 好友信息
 */
@TlvVoMsg
public class FriendInfo extends TlvSignal {

	/**
	 * A Long leaves room for the whole UINT32 range, 0 to 4294967295.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;

	@TlvSignalField(tag = 2)
	private String group;

	@TlvSignalField(tag = 3)
	private String note;

	/**
	 * A Java Byte is signed (-128 to 127), so reading it as unsigned takes masking with 0xFF; for
	 * example, a stored -1 reads as 255.
	 */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT8)
	private Byte online;

	public Long getUserId() {
		return userId;
	}

	public String getGroup() {
		return group;
	}

	public String getNote() {
		return note;
	}

	public Byte getOnline() {
		return online;
	}
}
