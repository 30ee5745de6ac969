/*
 * Request to invite a friend into a group, bound to module 0x0b and message code 0x10090. It names
 * the inviter, the group and the invitee, adds a note, and ends with a command word in tag 0xc8.
 * Here the invitee id uses tag 0x04, while in GroupInviteNotify tag 0x01 holds the inviter
 * instead.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 邀请好友加群请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x10090)
public class GroupInviteReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 邀请人ID

	@TlvSignalField(tag = 0x02)
	private String nickName; // 邀请人昵称

	@TlvSignalField(tag = 0x03)
	private String groupName; // 群名称

	@TlvSignalField(tag = 0x04, unsigned = Unsigned.UINT32)
	private Long inviteId; // 被邀请人ID

	@TlvSignalField(tag = 0x05)
	private String greet; // 邀请附言

	/**
	 * A primitive int, so it reads 0 until setCmd is called.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupInviteReq [userId=" + userId + ", nickName=" + nickName + ", groupName=" + groupName +
				", inviteId=" + inviteId + ", greet=" + greet + ", cmd=" + cmd + "]";
	}
}
