/*
 * Decoded answer to confirming a group invitation, bound to module 0x0b and message code 0x200a0.
 * It returns the inviter's id from tag 0x01, a failure code from tag 0xc9 (201), and a failure
 * reason from tag 0xca (202).
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 邀请加群确认应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x200a0)
public class GroupInviteAffirmResp extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long inviteId; // 邀请人的UID

	@TlvSignalField(tag = 0xc9, unsigned = Unsigned.UINT32)
	private Long errorNo; // 失败的码

	@TlvSignalField(tag = 0xca)
	private String error; // 失败的原因

	public Long getInviteId() {
		return inviteId;
	}

	public Long getErrorNo() {
		return errorNo;
	}

	public String getError() {
		return error;
	}

	@Override
	public String toString() {
		return "GroupInviteAffirmResp [inviteId=" + inviteId + ", errorNo=" + errorNo + ", error=" + error + "]";
	}
}
