/*
 * Decoded answer to an invite request, bound to module 0x0b and message code 0x20090. It carries
 * only the failure reason from tag 0xca (202).
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * <pre>
 * 邀请好友加群应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20090)
public class GroupInviteResp extends TlvSignal {

	@TlvSignalField(tag = 0xca)
	private String error; // 失败的原因

	public String getError() {
		return error;
	}

	@Override
	public String toString() {
		return "GroupInviteResp [error=" + error + "]";
	}
}
