package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * <pre>
 * 邀请加群确认通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x300a0)
public class GroupInviteAffirmNotify extends TlvSignal {
}
