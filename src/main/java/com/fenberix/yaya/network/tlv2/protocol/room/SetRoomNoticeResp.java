package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置房间公告应答(请求 SetRoomNoticeReq 0x5000/0x217)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x218)
public class SetRoomNoticeResp extends TlvSignal {
}
