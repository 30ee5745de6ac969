/*
 * Builds the confirmation sent back for group cloud messages in module 0x0b: index is the sequence
 * number confirmed up to, and cmd is a command word. Both are primitive ints, so an unset one is 0
 * rather than null.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 群云端消息确认请求
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20404)
public class GroupCloudMsgConfirmReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private int index; // 确认到的序号

	/**
	 * Tag 0xc8 is 200 in decimal, far above the 0x01 used for index.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setIndex(int index) {
		this.index = index;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupCloudMsgConfirmReq [index=" + index + ", cmd=" + cmd + "]";
	}
}
