package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 观看直播时长任务返回
 */
@TlvMsg(moduleId = 106, msgCode = 1380)
public class WatchLiveTimeTaskResp extends TlvSignal {
}
