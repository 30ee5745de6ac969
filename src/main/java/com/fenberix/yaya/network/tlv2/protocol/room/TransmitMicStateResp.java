package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 转发麦克风状态应答(请求 TransmitMicStateReq 0xa500/0x233)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x234)
public class TransmitMicStateResp extends TlvSignal {
}
