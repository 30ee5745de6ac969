package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * IM 通道的 ESB 请求(0x5000120), 应答为 ImChatEsbResp(0x5000121)
 */
@TlvMsg(moduleId = 4, msgCode = 83886368)
public class ImChatEsbReq extends TlvSignal {
}
