/*
 * An empty reply to the push-user request. Its msgCode 83886353 is 0x5000111, one above the
 * 0x5000110 request, and toString prints an empty brace pair.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 推送用户消息应答(请求 ImChatPushUserReq 0x5000110)
 */
@TlvMsg(moduleId = 4, msgCode = 83886353)
public class ImChatPushUserResp extends TlvSignal {

	@Override
	public String toString() {
		return "ImChatPushUserResp:{}";
	}
}
