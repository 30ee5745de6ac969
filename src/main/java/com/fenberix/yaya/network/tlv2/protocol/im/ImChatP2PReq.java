/*
 * Holds a point-to-point chat request in module 4: a UINT32 target id, an int msg_type, a nested
 * TextInfo body and a unique string, each bound to a tag through @TlvSignalField.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 83886096)
public class ImChatP2PReq extends TlvSignal {

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long targetId;

	/**
	 * msg_type is a primitive int, so it reads 0 until setMsgType is called; TextInfo defines
	 * MSG_TYPE_FRIEND as 0 and MSG_TYPE_PRIVATE as 1.
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private int msg_type;

	@TlvSignalField(tag = 4)
	private TextInfo data;
	
	@TlvSignalField(tag = 5)
	private String unique;

	public Long getTargetId() {
		return targetId;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public int geMsgType() {
		return msg_type;
	}

	public void setMsgType(int msg_type) {
		this.msg_type = msg_type;
	}

	public TextInfo getData() {
		return data;
	}

	public void setData(TextInfo data) {
		this.data = data;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	public String toString() {
		return "ImChatP2PReq [targetId=" + this.targetId + ", msg_type=" + this.msg_type + ", data=" + this.data.toString()
				+ ", unique=" + this.unique + "]";
	}
	
}
