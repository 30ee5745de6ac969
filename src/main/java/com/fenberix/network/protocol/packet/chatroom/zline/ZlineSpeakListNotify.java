/*
 * Notification listing speaking user IDs together with a byte marker. The IDs are a List of
 * Integer with no unsigned setting, unlike the UINT32 Long IDs used elsewhere.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

import java.util.List;

/** 
 * 麦位信息
 */
@TlvMsg(moduleId = 7,msgCode = 12578)
public class ZlineSpeakListNotify extends TlvSignal{
	/** 
	* 标记字段
	*/ 
	@TlvSignalField(tag = 1)
	private Byte tag;
	
	/** 
	* 发言用户Id
	*/ 
	@TlvSignalField(tag = 2)
	private List<Integer> speakIds;

	public ZlineSpeakListNotify(){}
	
	@Override
	public String toString() {
		return "ZlineSpeakListNotify [tag=" + tag + ", speakIds=" + speakIds + "]";
	}
}
