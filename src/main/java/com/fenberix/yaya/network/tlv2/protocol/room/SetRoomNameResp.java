package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置房间名称应答(请求 SetRoomNameReq 0x5000/0x215)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x216)
public class SetRoomNameResp extends TlvSignal {
}
