package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 获取关注房间中正在直播的房间信息应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x306)
public class QueryFocusChairRoomInfoResp extends TlvSignal {
}
