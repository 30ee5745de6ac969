/*
 * Builds the request that sets a friend's group and note, using the same tags 2 and 3 under which
 * FriendInfo holds them. Its msgCode 83886344 is the 0x5000108 in the class comment, and fields
 * left unset stay null.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置好友信息(分组、备注)请求(0x5000108)
 */
@TlvMsg(moduleId = 4, msgCode = 83886344)
public class ImChatSetFriendInfoReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long friendId;

	@TlvSignalField(tag = 2)
	private String group;

	@TlvSignalField(tag = 3)
	private String note;

	public void setFriendId(Long friendId) {
		this.friendId = friendId;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
