package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/** 
 * 发送文字
 */
@TlvMsg(moduleId = 7,msgCode = 12306)
public class ZlineSendTextReq extends TlvSignal{

}
