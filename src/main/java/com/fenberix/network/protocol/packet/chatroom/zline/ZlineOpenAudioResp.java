package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 打开语音回复
 */
@TlvMsg(moduleId = 7,msgCode = 12323)
public class ZlineOpenAudioResp extends TlvSignal{
	/** 
	* 请求结果
	*/ 
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0L;
	
	/** 
	* 请求失败时的失败信息
	*/ 
	@TlvSignalField(tag = 209)
	private String msg;
	
	/** 
	* 请求开启语音的用户ID
	*/ 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The decoder fills result, msg and fenberixId after construction.
	 */
	public ZlineOpenAudioResp(){}
	
	/**
	 * Stays 0L if the reply carried no tag 208.
	 */
	public Long getResult() {
		return result;
	}
	
	/**
	 * Failure text from tag 209. It can be null when the request succeeded.
	 */
	public String getMsg() {
		return msg;
	}
	
	@Override
	public String toString() {
		// fenberixId has no getter, so toString is the only place it is exposed.
		return "ZlineOpenAudioResp [result=" + result + ", msg=" + msg + ", fenberixId=" + fenberixId + "]";
	}
}
