package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 创建房间应答(请求 CreateRoomReq 0x5000/0x223)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x224)
public class CreateRoomResp extends TlvSignal {
}
