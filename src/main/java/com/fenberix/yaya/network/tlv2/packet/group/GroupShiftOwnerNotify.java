/*
 * Notification (module 0x0b, code 0x30060) that group ownership moved. It carries the previous
 * owner under tag 0x01 and the new owner under tag 0x02, and can only be read through its getters.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 转让群主通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30060)
public class GroupShiftOwnerNotify extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 原群主ID

	/**
	 * shift is declared without an unsigned width, unlike userId at tag 0x01.
	 */
	@TlvSignalField(tag = 0x02)
	private Long shift; // 新群主ID

	public Long getUserId() {
		return userId;
	}

	public Long getShift() {
		return shift;
	}

	@Override
	public String toString() {
		return "GroupShiftOwnerNotify [userId=" + userId + ", shift=" + shift + "]";
	}
}
