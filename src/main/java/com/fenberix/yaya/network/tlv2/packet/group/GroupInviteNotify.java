/*
 * Notice sent to an invited user, bound to module 0x0b and message code 0x30090, giving the
 * inviter's id and name. Its code shares the low bits 0x0090 with GroupInviteReq.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 邀请加群通知（发给被邀请人）
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30090)
public class GroupInviteNotify extends TlvSignal {

	/**
	 * A Long, so the unsigned 32-bit id fits.
	 */
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long inviteId; // 邀请人的UID

	@TlvSignalField(tag = 0x02)
	private String inviteName; // 邀请人的名字

	public Long getInviteId() {
		return inviteId;
	}

	public String getInviteName() {
		return inviteName;
	}

	@Override
	public String toString() {
		return "GroupInviteNotify [inviteId=" + inviteId + ", inviteName=" + inviteName + "]";
	}
}
