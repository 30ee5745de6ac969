package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置房间状态应答(请求 SetRoomStateReq 0x5000/0x219)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x220)
public class SetRoomStateResp extends TlvSignal {
}
