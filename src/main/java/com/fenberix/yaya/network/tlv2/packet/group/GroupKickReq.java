/*
 * Request to remove a member from a group, bound to module 0x0b and message code 0x10080. It names
 * the acting user in tag 0x01 and the member to remove in tag 0x02.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 踢群成员请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x10080)
public class GroupKickReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 用户ID

	@TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
	private Long kickId; // 被踢用户ID

	/**
	 * Tag 0xc8 is 200 in decimal. cmd stays 0 unless setCmd is called, because a primitive int
	 * cannot be null.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setKickId(Long kickId) {
		this.kickId = kickId;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupKickReq [userId=" + userId + ", kickId=" + kickId + ", cmd=" + cmd + "]";
	}
}
