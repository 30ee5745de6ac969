/*
 * Builds the delete-friend request: del_friend names the friend and tag is an extra one-byte
 * value. msgCode 83886340 is 0x5000104, one below the 0x5000105 of its reply.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 删除好友请求(应答 ImChatDelFriendResp 0x5000105)
 */
@TlvMsg(moduleId = 4, msgCode = 83886340)
public class ImChatDelFriendReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long del_friend;

	/**
	 * A field named tag, separate from the annotation's tag = 2, which numbers the field in the
	 * encoding.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT8)
	private Byte tag;

	public void setDelFriend(Long del_friend) {
		this.del_friend = del_friend;
	}

	public void setTag(Byte tag) {
		this.tag = tag;
	}
}
