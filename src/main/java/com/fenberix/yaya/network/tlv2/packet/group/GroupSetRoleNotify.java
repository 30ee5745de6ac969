/*
 * Notification (module 0x0b, code 0x300b0) that a member's role was set. It can only be read:
 * getters, no setters.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 设置成员角色通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x300b0)
public class GroupSetRoleNotify extends TlvSignal {

	/**
	 * Tags 0x02 and 0x03 match the same fields in GroupSetRoleReq. This notification has no tag
	 * 0x01, so the operating user is not carried.
	 */
	@TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
	private Long byUserId; // 角色用户ID

	@TlvSignalField(tag = 0x03, unsigned = Unsigned.UINT8)
	private Byte role; // 角色类型

	public Long getByUserId() {
		return byUserId;
	}

	public Byte getRole() {
		return role;
	}

	@Override
	public String toString() {
		return "GroupSetRoleNotify [byUserId=" + byUserId + ", role=" + role + "]";
	}
}
