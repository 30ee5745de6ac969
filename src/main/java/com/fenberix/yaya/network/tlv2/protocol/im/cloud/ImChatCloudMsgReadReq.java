/*
 * Marks cloud messages from one source as read up to a sequence number. index is a primitive int,
 * so an unset index stays 0 rather than null, while source stays null.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 云端消息已读请求
 */
@TlvMsg(moduleId = 4, msgCode = 83890182)
public class ImChatCloudMsgReadReq extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String source; // 消息来源

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private int index; // 已读到的序号

	public void setSource(String source) {
		this.source = source;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public String toString() {
		return "ImChatCloudMsgReadReq [source=" + source + ", index=" + index + "]";
	}
}
