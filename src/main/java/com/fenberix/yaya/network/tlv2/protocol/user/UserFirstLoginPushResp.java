package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 首次登录推送应答(请求 UserFirstLoginPushReq 0x623)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x624)
public class UserFirstLoginPushResp extends TlvSignal {
}
