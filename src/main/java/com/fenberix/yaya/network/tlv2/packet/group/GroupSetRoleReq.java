/*
 * Request (module 0x0b, code 0x100b0) to set a member's role. Its tag 0x02 and 0x03 fields
 * reappear in GroupSetRoleNotify (code 0x300b0).
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 设置成员角色请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x100b0)
public class GroupSetRoleReq extends TlvSignal {

	/**
	 * Tag 0x01 holds the user performing the change. The member whose role changes goes under tag
	 * 0x02 (byUserId).
	 */
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 操作用户ID

	@TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
	private Long byUserId; // 角色用户ID

	/**
	 * The role is a Byte declared as UINT8.
	 */
	@TlvSignalField(tag = 0x03, unsigned = Unsigned.UINT8)
	private Byte role; // 角色类型

	/**
	 * cmd is a primitive int, so it is 0 until setCmd is called.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setByUserId(Long byUserId) {
		this.byUserId = byUserId;
	}

	public void setRole(Byte role) {
		this.role = role;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupSetRoleReq [userId=" + userId + ", byUserId=" + byUserId + ", role=" + role +
				", cmd=" + cmd + "]";
	}
}
