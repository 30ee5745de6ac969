/*
 * Notice sent to group managers when someone applies to join, bound to module 0x0b and message
 * code 0x30040. It carries the applicant's id, nickname, avatar and note under tags 0x01 to 0x04,
 * the same tags that GroupApplyReq sends under code 0x10040.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 申请加群通知（发给群管理）
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30040)
public class GroupApplyNotify extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 申请人ID

	@TlvSignalField(tag = 0x02)
	private String name; // 申请人昵称

	@TlvSignalField(tag = 0x03)
	private String icon; // 申请人头像

	@TlvSignalField(tag = 0x04)
	private String greet; // 申请附言

	public Long getUserId() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getGreet() {
		return greet;
	}

	@Override
	public String toString() {
		return "GroupApplyNotify [userId=" + userId + ", name=" + name + ", icon=" + icon + ", greet=" + greet + "]";
	}
}
