package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 结束视频返回
 */
@TlvMsg(moduleId = 7,msgCode = 12297)
public class ZlineCloseVedioResp extends TlvSignal{
	/** 
	* 请求结果
	*/ 
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0L;
}
