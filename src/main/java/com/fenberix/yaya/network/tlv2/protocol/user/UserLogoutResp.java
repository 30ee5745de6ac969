package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 登出应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x714)
public class UserLogoutResp extends TlvSignal {
}
