package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/** 
 * 视频用户信息
 */
@TlvVoMsg
public class VedioUserInfo extends TlvSignal{
}
