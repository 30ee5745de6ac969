/*
 * Asks to open video. It sends quality as a byte, height and width as shorts, and a text tag, and
 * the same four tags reappear in ZlineOpenVedioResp.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/** 
 * 打开视频请求
 */
@TlvMsg(moduleId = 7,msgCode = 12294)
public class ZlineOpenVedioReq extends TlvSignal{
	/** 
	* 视频清晰度
	*/ 
	@TlvSignalField(tag = 1)
	private Byte rate;
	
	/** 
	* 视频高度
	*/ 
	@TlvSignalField(tag = 2)
	private Short height;
	
	/** 
	* 视频宽度
	*/ 
	@TlvSignalField(tag = 3)
	private Short width;
	
	/** 
	* 用户自定图片标签
	*/ 
	@TlvSignalField(tag = 4)
	private String tag;

	public ZlineOpenVedioReq(){}
	
	@Override
	public String toString() {
		// Fields print in tag order, 1 to 4.
		return "ZlineOpenVedidReq [rate=" + rate + ", height=" + height + ", width=" + width + ", tag=" + tag + "]";
	}
}
