package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 拉取云端群消息应答
 */
@TlvMsg(moduleId = 4, msgCode = 83890181)
public class ImChatGroupCloudLimitResp extends TlvSignal {
}
