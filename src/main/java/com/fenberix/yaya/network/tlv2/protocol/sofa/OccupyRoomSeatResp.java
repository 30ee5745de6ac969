package com.fenberix.yaya.network.tlv2.protocol.sofa;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 抢沙发应答(请求 OccupyRoomSeatReq 0xa500/0x245)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x246)
public class OccupyRoomSeatResp extends TlvSignal {
}
