/*
 * Reply to the open-video request. It carries result and msg under tags 208 and 209, followed by
 * the same rate, height, width and tag fields as ZlineOpenVedioReq under tags 1 to 4. No getters
 * are defined, so outside code can read its values only through toString.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 打开视频回复
 */
@TlvMsg(moduleId = 7,msgCode = 12295)
public class ZlineOpenVedioResp extends TlvSignal{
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

	public ZlineOpenVedioResp(){}
	
	@Override
	public String toString() {
		return "ZlineOpenVedidResp [result=" + result + ", msg=" + msg + ", rate=" + rate + ", height=" + height
				+ ", width=" + width + ", tag=" + tag + "]";
	}
}
