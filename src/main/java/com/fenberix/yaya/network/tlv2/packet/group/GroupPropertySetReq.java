/*
 * Request (module 0x0b, code 0x10030) that sets a group's properties. Each property is a boxed
 * field under its own tag, running from 0x01 to 0x07 and then 0x0a, so any property left unset
 * stays null. The command word sits at tag 0xc8, as in the other group requests.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 设置群属性请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x10030)
public class GroupPropertySetReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 用户ID

	@TlvSignalField(tag = 0x02)
	private String name; // 群显示名

	@TlvSignalField(tag = 0x03)
	private String icon; // 图标

	@TlvSignalField(tag = 0x04)
	private String announcement; // 公告

	/**
	 * verify, msgSet and msg_offline are Java Byte fields declared as UINT8, under tags 0x05, 0x06
	 * and 0x07.
	 */
	@TlvSignalField(tag = 0x05, unsigned = Unsigned.UINT8)
	private Byte verify; // 是否需要验证

	@TlvSignalField(tag = 0x06, unsigned = Unsigned.UINT8)
	private Byte msgSet; // 群消息设置

	@TlvSignalField(tag = 0x07, unsigned = Unsigned.UINT8)
	private Byte msg_offline; // 离线群消息设置

	/**
	 * The alias jumps to tag 0x0a. GroupOtherSetReq and GroupUserModifyNotify also put an alias at
	 * 0x0a.
	 */
	@TlvSignalField(tag = 0x0a)
	private String alias; // 群别名

	/**
	 * Unlike the boxed property fields, cmd is a primitive int, so it stays 0 until setCmd is
	 * called.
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

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setVerify(Byte verify) {
		this.verify = verify;
	}

	public void setMsgSet(Byte msgSet) {
		this.msgSet = msgSet;
	}

	public void setMsg_offline(Byte msg_offline) {
		this.msg_offline = msg_offline;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupPropertySetReq [userId=" + userId + ", name=" + name + ", icon=" + icon +
				", announcement=" + announcement + ", verify=" + verify + ", msgSet=" + msgSet +
				", msg_offline=" + msg_offline + ", alias=" + alias + ", cmd=" + cmd + "]";
	}
}
