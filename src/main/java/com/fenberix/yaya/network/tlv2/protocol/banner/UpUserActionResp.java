package com.fenberix.yaya.network.tlv2.protocol.banner;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 上报用户行为应答(请求 UpUserActionReq 0x5000/0x353)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x354)
public class UpUserActionResp extends TlvSignal {
}
