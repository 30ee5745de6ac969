package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 错误响应
 */
@TlvMsg(moduleId = 0x0A, msgCode = 0x00010004)
public class ProxyErrorResp extends TlvSignal {
}
