package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/** 
 * 全局变量请求
 */
@TlvMsg(moduleId = 7,msgCode = 12292)
public class ZlineParamReq extends TlvSignal{

}
