/*
 * Field-less message registered under module 1, unlike the module 7 messages beside it.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

@TlvMsg(moduleId = 1,msgCode = 67117072)
public class ZlineP2PInviteMicNotify extends TlvSignal{

}
