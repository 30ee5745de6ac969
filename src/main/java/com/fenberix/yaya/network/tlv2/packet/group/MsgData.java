/*
 * Group chat message body. It is marked @TlvVoMsg with no module or code, and it travels as the
 * tag 0x02 value inside GroupMsgReq. It has six tagged fields, 0x01 to 0x06; sendId is UINT32 and
 * the rest are strings.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 群聊消息内容
 * </pre>
 */
@TlvVoMsg
public class MsgData extends TlvSignal {

	/**
	 * sendId is the only numeric field and is declared UINT32.
	 */
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long sendId; // 发送人ID

	@TlvSignalField(tag = 0x02)
	private String sendText; // 消息文本

	@TlvSignalField(tag = 0x03)
	private String icon; // 发送人头像

	@TlvSignalField(tag = 0x04)
	private String nickname; // 发送人昵称

	/**
	 * type has a getter but no setter, so this class gives a sender no way to set it.
	 */
	@TlvSignalField(tag = 0x05)
	private String type; // 消息类型

	/**
	 * wealth is a String, not a number.
	 */
	@TlvSignalField(tag = 0x06)
	private String wealth; // 财富等级

	public Long getSendId() {
		return sendId;
	}

	public void setSendId(Long sendId) {
		this.sendId = sendId;
	}

	public String getSendText() {
		return sendText;
	}

	public void setSendText(String sendText) {
		this.sendText = sendText;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getType() {
		return type;
	}

	public String getWealth() {
		return wealth;
	}

	public void setWealth(String wealth) {
		this.wealth = wealth;
	}

	@Override
	public String toString() {
		return "MsgData [sendId=" + sendId + ", sendText=" + sendText + ", icon=" + icon + ", nickname=" + nickname +
				", type=" + type + ", wealth=" + wealth + "]";
	}
}
