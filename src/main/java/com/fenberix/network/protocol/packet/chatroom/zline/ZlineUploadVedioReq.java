package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/** 
 * 上传视频数据请求
 */
@TlvMsg(moduleId = 7,msgCode = 12305)
public class ZlineUploadVedioReq extends TlvSignal{

}
