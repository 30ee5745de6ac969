package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 群上线通知应答
 */
@TlvMsg(moduleId = 4, msgCode = 0x05000203)
public class GroupOfflineResp extends TlvSignal {
}
