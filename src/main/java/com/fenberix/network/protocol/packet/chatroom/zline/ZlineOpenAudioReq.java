package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 请求打开房间语音
 */
@TlvMsg(moduleId = 7,msgCode = 12322)
public class ZlineOpenAudioReq extends TlvSignal{
	/** 
	* 请求开启语音的用户ID
	*/ 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * This request carries only the user ID of the speaker asking to open voice.
	 */
	public ZlineOpenAudioReq(){}
	
	/**
	 * fenberixId is encoded as UINT32 under tag 1, and its range is 0 to 4294967295.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
}
