/*
 * Notice that a member was removed from a group, bound to module 0x0b and message code 0x30080. It
 * gives the removed user's id from tag 0x02, the same tag GroupKickReq uses for kickId, and the
 * group name from tag 0x03.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 踢出群通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30080)
public class GroupKickNotify extends TlvSignal {

	@TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
	private Long kickId; // 被踢用户ID

	@TlvSignalField(tag = 0x03)
	private String groupName; // 群名称

	public Long getKickId() {
		return kickId;
	}

	public String getGroupName() {
		return groupName;
	}

	@Override
	public String toString() {
		return "GroupKickNotify [kickId=" + kickId + ", groupName=" + groupName + "]";
	}
}
