/*
 * Request to join a group, bound to module 0x0b and message code 0x10040, carrying the applicant's
 * id, nickname, avatar and note plus a command word. GroupApplyNotify reads the same four values
 * from the same tags, 0x01 to 0x04.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 申请加群请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x10040)
public class GroupApplyReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 申请人ID

	@TlvSignalField(tag = 0x02)
	private String name; // 申请人昵称

	@TlvSignalField(tag = 0x03)
	private String icon; // 申请人头像

	@TlvSignalField(tag = 0x04)
	private String greet; // 申请附言

	/**
	 * Tag 0xc8 is 200 in decimal. As a primitive int, cmd is 0 rather than null until setCmd runs.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupApplyReq [userId=" + userId + ", name=" + name + ", icon=" + icon + ", greet=" + greet +
				", cmd=" + cmd + "]";
	}
}
