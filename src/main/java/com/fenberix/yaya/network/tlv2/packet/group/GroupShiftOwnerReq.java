/*
 * Request (module 0x0b, code 0x10060) to hand group ownership to another member. It pairs with
 * GroupShiftOwnerNotify, code 0x30060, which uses the same tags 0x01 and 0x02.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 转让群主请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x10060)
public class GroupShiftOwnerReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 用户ID

	/**
	 * As in the notify, shift has no unsigned width, while userId is UINT32.
	 */
	@TlvSignalField(tag = 0x02)
	private Long shift; // 新群主ID

	/**
	 * cmd is a primitive int, so it is 0 unless setCmd is called.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setShift(Long shift) {
		this.shift = shift;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupShiftOwnerReq [userId=" + userId + ", shift=" + shift + ", cmd=" + cmd + "]";
	}
}
