/*
 * Notification (module 0x0b, code 0x30300) that a member joined a group. Its single field under
 * tag 0x01 is a nested GroupUserInfo object, read through getUser.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * <pre>
 * 群成员加入通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30300)
public class GroupUserJoinNotify extends TlvSignal {

	@TlvSignalField(tag = 0x01)
	private GroupUserInfo user; // 加入的成员

	public GroupUserInfo getUser() {
		return user;
	}

	@Override
	public String toString() {
		return "GroupUserJoinNotify [user=" + user + "]";
	}
}
