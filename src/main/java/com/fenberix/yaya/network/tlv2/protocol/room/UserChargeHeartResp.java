package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 收费心跳应答(请求 UserChargeHeartReq 0xa500/0x83)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x84)
public class UserChargeHeartResp extends TlvSignal {
}
