package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 下线应答(0x5000003)
 */
@TlvMsg(moduleId = 4, msgCode = 83886083)
public class ImChatOfflineResp extends TlvSignal {
}
