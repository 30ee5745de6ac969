package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置主播签到状态应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x304)
public class SetChairSignInStateResp extends TlvSignal {
}
