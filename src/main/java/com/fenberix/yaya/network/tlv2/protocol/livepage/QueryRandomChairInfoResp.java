package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 随机查询直播状态信息应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x308)
public class QueryRandomChairInfoResp extends TlvSignal {
}
