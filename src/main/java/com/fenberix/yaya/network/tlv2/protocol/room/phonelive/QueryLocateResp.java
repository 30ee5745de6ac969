package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 定位查询应答(请求 QueryLocateReq 0xa900/0xa005)
 */
@TlvMsg(moduleId = 0x78, msgCode = 0xA006)
public class QueryLocateResp extends TlvSignal {
}
