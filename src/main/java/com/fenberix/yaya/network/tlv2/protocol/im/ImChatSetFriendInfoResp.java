package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置好友信息应答(0x5000109)
 */
@TlvMsg(moduleId = 4, msgCode = 83886345)
public class ImChatSetFriendInfoResp extends TlvSignal {
}
