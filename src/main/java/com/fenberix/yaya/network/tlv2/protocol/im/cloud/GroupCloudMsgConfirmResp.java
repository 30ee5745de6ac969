package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * 群云端消息确认应答
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20405)
public class GroupCloudMsgConfirmResp extends TlvSignal {
}
