package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 设置用户信息应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x726)
public class SetUserInfoResp extends TlvSignal {
}
