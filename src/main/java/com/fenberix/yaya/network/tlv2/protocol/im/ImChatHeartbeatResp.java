package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * IM 心跳应答(0x5000005)
 */
@TlvMsg(moduleId = 4, msgCode = 83886085)
public class ImChatHeartbeatResp extends TlvSignal {
}
