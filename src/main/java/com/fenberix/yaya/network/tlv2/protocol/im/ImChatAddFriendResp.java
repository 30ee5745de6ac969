package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 加好友应答(0x5000101)
 */
@TlvMsg(moduleId = 4, msgCode = 83886337)
public class ImChatAddFriendResp extends TlvSignal {
}
