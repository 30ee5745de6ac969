/*
 * Group chat message request (module 0x0b, code 0x10070). The sender sets a user ID, a nested
 * MsgData body and a command word, and each one is annotated with its own TLV tag.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 群聊消息请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x10070)
public class GroupMsgReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 用户ID

	/**
	 * The value under this tag is a MsgData object, which has tagged fields of its own, rather
	 * than a flat value.
	 */
	@TlvSignalField(tag = 0x02)
	private MsgData data; // 消息内容

	/**
	 * cmd is a primitive int, so it is sent as 0 unless setCmd is called.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setData(MsgData data) {
		this.data = data;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupMsgReq [userId=" + userId + ", data=" + data + ", cmd=" + cmd + "]";
	}
}
