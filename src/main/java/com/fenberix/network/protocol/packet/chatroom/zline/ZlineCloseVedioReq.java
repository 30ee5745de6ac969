package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/** 
 * 结束视频请求
 */
@TlvMsg(moduleId = 7,msgCode = 12296)
public class ZlineCloseVedioReq extends TlvSignal{

}
