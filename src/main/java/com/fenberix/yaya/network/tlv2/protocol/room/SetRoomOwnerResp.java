package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置房主应答(请求 SetRoomOwnerReq 0x5000/0x225)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x226)
public class SetRoomOwnerResp extends TlvSignal {
}
