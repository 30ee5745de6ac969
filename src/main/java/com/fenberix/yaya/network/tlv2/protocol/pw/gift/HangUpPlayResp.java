package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 挂断陪玩应答(请求 HangUpPlayReq 0xa500/0x17)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x18)
public class HangUpPlayResp extends TlvSignal {
}
