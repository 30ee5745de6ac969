/*
 * Notification message with moduleId 4 about a friend-add confirmation. It carries the other
 * user's profile as a nested UserInfo, the affirm byte and a greet string. It also holds message
 * and push session strings under tags 211 and 212, and cloudId and source under tags 221 and 222.
 * All state lives in plain fields reached through getters and setters, and toString lists every
 * field.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 确认添加好友通知
 * 
 * 
 */
@TlvMsg(moduleId = 4, msgCode = 84934914)
public class ImChatAddFriendAffirmNotify extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private UserInfo user;

	/**
	 * Byte, so it is null until set; an unsigned value above 127 can only be held as a negative
	 * byte.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT8)
	private Byte affirm;

	@TlvSignalField(tag = 3)
	private String greet;

	/**
	 * ImChatAddFriendNotify, ImChatBlacklistNotify and ImChatDelFriendNotify use the same tag
	 * numbers 211 and 212 for their session strings.
	 */
	@TlvSignalField(tag = 211)
	private String msg_session;

	@TlvSignalField(tag = 212)
	private String push_session;

	/**
	 * Primitive int, so it reads 0 when never set. A UINT32 value above 2147483647 cannot fit in
	 * an int.
	 */
	@TlvSignalField(tag = 221, unsigned = Unsigned.UINT32)
	private int cloudId;


	@TlvSignalField(tag = 222)
	private String source;

	public String getMsg_session() {
		return msg_session;
	}

	public void setMsg_session(String msg_session) {
		this.msg_session = msg_session;
	}

	public String getPush_session() {
		return push_session;
	}

	public void setPush_session(String push_session) {
		this.push_session = push_session;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public Byte getAffirm() {
		return affirm;
	}

	public void setAffirm(Byte affirm) {
		this.affirm = affirm;
	}

	public String getGreet() {
		return greet;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}

	public int getCloudId() {
		return cloudId;
	}

	@Override
	public String toString() {
		return "ImChatAddFriendAffirmNotify{" +
				"user=" + user +
				", affirm=" + affirm +
				", greet='" + greet + '\'' +
				", msg_session='" + msg_session + '\'' +
				", cloudId=" + cloudId +
				", source='" + source + '\'' +
				", push_session='" + push_session + '\'' +
				'}';
	}

	public void setCloudId(int cloudId) {

		this.cloudId = cloudId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
