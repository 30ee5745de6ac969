package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 查看用户资料应答(请求 ViewUserInfoReq 0x357)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x358)
public class ViewUserInfoResp extends TlvSignal {
}
