/*
 * Builds the add-friend request to user opuserid with an optional greeting. Its msgCode 83886336
 * is the 0x5000100 named in the class comment. Only setters are declared, and an unset field stays
 * null.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 加好友请求(0x5000100; 通知 ImChatAddFriendNotify 0x5100100, 确认 ImChatAddFriendAffirmReq 0x5000102)
 */
@TlvMsg(moduleId = 4, msgCode = 83886336)
public class ImChatAddFriendReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long opuserid;

	@TlvSignalField(tag = 2)
	private String greet;

	public void setOpuserid(Long opuserid) {
		this.opuserid = opuserid;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}
}
