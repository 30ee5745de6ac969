/*
 * Notice that tells an applicant the outcome of a join request, bound to module 0x0b and message
 * code 0x30041. It gives the reviewer's nickname, the agree flag, and the group's name and avatar.
 * Tags 0x02 and 0x07 match the ones GroupApplyAffirmReq sends for the reviewer name and the agree
 * flag.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * <pre>
 * 加群申请审核结果通知（发给申请人）
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30041)
public class GroupAuthNotify extends TlvSignal {

	@TlvSignalField(tag = 0x02)
	private String name; // 审核人昵称

	@TlvSignalField(tag = 0x07)
	private Byte agree; // 是否同意

	@TlvSignalField(tag = 0x09)
	private String groupName; // 群名称

	@TlvSignalField(tag = 0x0a)
	private String groupIcon; // 群头像

	public String getName() {
		return name;
	}

	public Byte getAgree() {
		return agree;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupIcon() {
		return groupIcon;
	}

	@Override
	public String toString() {
		return "GroupAuthNotify [name=" + name + ", agree=" + agree + ", groupName=" + groupName +
				", groupIcon=" + groupIcon + "]";
	}
}
