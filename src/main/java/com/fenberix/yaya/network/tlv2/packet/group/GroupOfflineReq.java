/*
 * Request on module 4, code 0x05000202, carrying a group ID and a session string. The group ID is
 * a UINT32 under tag 1 and the session is under tag 2. Both fields are boxed, so one that is never
 * set stays null.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 群上线通知请求（直接发送，不经ImChatGroupReq封装）
 */
@TlvMsg(moduleId = 4, msgCode = 0x05000202)
public class GroupOfflineReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long groupId; // 群ID

	@TlvSignalField(tag = 2)
	private String session; // 消息session

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setSession(String session) {
		this.session = session;
	}

	@Override
	public String toString() {
		return "GroupOfflineReq [groupId=" + groupId + ", session=" + session + "]";
	}
}
