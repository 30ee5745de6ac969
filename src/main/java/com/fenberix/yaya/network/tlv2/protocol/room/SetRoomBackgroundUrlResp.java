package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置房间背景应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x222)
public class SetRoomBackgroundUrlResp extends TlvSignal {
}
