package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/** 
 * 视频通知
 */
@TlvMsg(moduleId = 7,msgCode = 12563)
public class ZlineVedioUserInfoNotify extends TlvSignal{

}
