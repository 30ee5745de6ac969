/*
 * Describes a user's basic profile as a TLV value object: id, nickname, sex, head icon, signature,
 * action, terminal and send time. Each field is bound to a numbered tag through @TlvSignalField.
 * The class extends TlvSignal but is marked @TlvVoMsg instead of @TlvMsg, so it carries no
 * moduleId or msgCode of its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class BasicInfo extends TlvSignal {

	/**
	 * Declared UINT32, whose range of 0 to 4294967295 goes past int; a Long holds the whole range.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;

	@TlvSignalField(tag = 2)
	private String nickname;

	@TlvSignalField(tag = 3)
	private String sex;

	@TlvSignalField(tag = 4)
	private String head_ico;

	@TlvSignalField(tag = 5)
	private String signature; // 签名

	@TlvSignalField(tag = 6)
	private String action;

	/**
	 * Java's Byte is signed, so an unsigned value above 127 can only be held as a negative byte.
	 * For example, 200 sits here as -56, and terminal & 0xFF gives back 200.
	 */
	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT8)
	private Byte terminal;

	/**
	 * A UINT32 value held in a Long; this class does not fix the unit.
	 */
	@TlvSignalField(tag = 8, unsigned = Unsigned.UINT32)
	private Long send_time;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * The accessor names are camel-cased while the fields keep their own spelling: nickname
	 * becomes NickName, head_ico becomes HeadIco, and send_time becomes SendTime.
	 */
	public String getNickName() {
		return nickname;
	}

	public void setNickName(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getHeadIco() {
		return head_ico;
	}

	public void setHeadIco(String head_ico) {
		this.head_ico = head_ico;
	}

	public String getSignature() {
		return signature;
	}

	public void setsignature(String signature) {
		this.signature = signature;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Byte getTerminal() {
		return terminal;
	}

	public void setTerminal(Byte terminal) {
		this.terminal = terminal;
	}

	public Long getSendTime() {
		return send_time;
	}

	public void setSendTime(Long send_time) {
		this.send_time = send_time;
	}

	@Override
	public String toString() {
		return "FriendInfo [userId=" + userId + ", nickname=" + nickname + ", sex=" + sex + ", head_ico:" + head_ico
				+ ", signature:" + signature + ", action:" + action + ", terminal:" + terminal + ", send_time:"
				+ send_time +"]";
	}
	

}
