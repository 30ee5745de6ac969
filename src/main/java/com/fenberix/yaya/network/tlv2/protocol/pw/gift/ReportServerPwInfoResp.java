package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 上报陪玩信息应答(请求 ReportServerPwInfoReq 不带模块号与协议号, 应答号取 0x76 空闲号)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x322)
public class ReportServerPwInfoResp extends TlvSignal {
}
