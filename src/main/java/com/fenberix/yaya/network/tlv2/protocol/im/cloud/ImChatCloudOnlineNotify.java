/*
 * Tells the client after login which cloud private messages from one source are waiting, as the
 * half-open range (beginId, endId]. With beginId 40 and endId 42, ids 41 and 42 remain, which is
 * endId minus beginId, two messages. Only getters exist, and both ids read 0 if never filled.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 上线后云端私聊消息通知，(beginId, endId]为待拉取的序号
 */
@TlvMsg(moduleId = 4, msgCode = 84938752)
public class ImChatCloudOnlineNotify extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String source; // 消息来源

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private int beginId; // 起始序号

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private int endId; // 结束序号

	public String getSource() {
		return source;
	}

	public int getBeginId() {
		return beginId;
	}

	public int getEndId() {
		return endId;
	}

	@Override
	public String toString() {
		return "ImChatCloudOnlineNotify [source=" + source + ", beginId=" + beginId + ", endId=" + endId + "]";
	}
}
