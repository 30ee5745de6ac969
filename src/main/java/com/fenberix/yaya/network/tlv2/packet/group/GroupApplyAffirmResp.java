/*
 * Decoded answer to a join-application review, bound to module 0x0b and message code 0x20041. It
 * returns the applicant id from tag 0x04, a result note from tag 0x08, and a failure reason from
 * tag 0xca, which is tag 202.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 申请加群确认应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20041)
public class GroupApplyAffirmResp extends TlvSignal {

	@TlvSignalField(tag = 0x04, unsigned = Unsigned.UINT32)
	private Long applyId; // 申请人ID

	@TlvSignalField(tag = 0x08)
	private String reason; // 处理结果说明

	@TlvSignalField(tag = 0xca)
	private String error; // 失败的原因

	public Long getApplyId() {
		return applyId;
	}

	public String getReason() {
		return reason;
	}

	public String getError() {
		return error;
	}

	@Override
	public String toString() {
		return "GroupApplyAffirmResp [applyId=" + applyId + ", reason=" + reason + ", error=" + error + "]";
	}
}
