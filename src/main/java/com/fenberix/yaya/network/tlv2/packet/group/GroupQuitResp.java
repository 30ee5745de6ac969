package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * <pre>
 * 退出群应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20050)
public class GroupQuitResp extends TlvSignal {
}
