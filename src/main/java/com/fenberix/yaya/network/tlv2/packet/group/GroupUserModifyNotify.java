/*
 * Notification (module 0x0b, code 0x30030) that group properties changed. It uses
 * GroupPropertySetReq's tags, but without msgSet (0x06) or a command word.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 群属性修改通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30030)
public class GroupUserModifyNotify extends TlvSignal {

	/**
	 * Here tag 0x01 is the member who made the change, not the recipient.
	 */
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 修改人ID

	@TlvSignalField(tag = 0x02)
	private String name; // 群显示名

	@TlvSignalField(tag = 0x03)
	private String icon; // 图标

	@TlvSignalField(tag = 0x04)
	private String announcement; // 公告

	/**
	 * verify and msg_offline are Byte fields declared as UINT8. A property missing from the
	 * notification stays null when read through its getter.
	 */
	@TlvSignalField(tag = 0x05, unsigned = Unsigned.UINT8)
	private Byte verify; // 是否需要验证

	@TlvSignalField(tag = 0x07, unsigned = Unsigned.UINT8)
	private Byte msg_offline; // 离线群消息设置

	@TlvSignalField(tag = 0x0a)
	private String alias; // 群别名

	public Long getUserId() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public Byte getVerify() {
		return verify;
	}

	public Byte getMsg_offline() {
		return msg_offline;
	}

	public String getAlias() {
		return alias;
	}

	@Override
	public String toString() {
		return "GroupUserModifyNotify [userId=" + userId + ", name=" + name + ", icon=" + icon +
				", announcement=" + announcement + ", verify=" + verify + ", msg_offline=" + msg_offline +
				", alias=" + alias + "]";
	}
}
