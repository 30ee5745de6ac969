package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置房间图标应答(请求 SetRoomIconUrlReq 0x5000/0x213)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x214)
public class SetRoomIconUrlResp extends TlvSignal {
}
