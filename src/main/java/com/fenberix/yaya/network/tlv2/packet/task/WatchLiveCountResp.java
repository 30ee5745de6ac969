package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 观看直播次数返回
 */
@TlvMsg(moduleId = 106, msgCode = 1382)
public class WatchLiveCountResp extends TlvSignal {
}
