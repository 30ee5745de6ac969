/*
 * Notification message with moduleId 4 about a removed friend. It carries the affected user's
 * profile as a nested UserInfo and a one-byte tag value. It also holds the two session strings
 * under tags 211 and 212, and cloudId and source under tags 221 and 222. It shares that
 * 211/212/221/222 layout with ImChatAddFriendAffirmNotify.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 删除好友通知
 * 
 * 
 */
@TlvMsg(moduleId = 4, msgCode = 84934916)
public class ImChatDelFriendNotify extends TlvSignal {

	@TlvSignalField(tag = 1)
	private UserInfo userInfo;

	/**
	 * The field's name, tag, is separate from the annotation's wire number tag = 2. As an unsigned
	 * byte held in a Java Byte, any value above 127 appears as a negative number.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT8)
	private Byte tag;

	@TlvSignalField(tag = 211)
	private String msg_session;

	@TlvSignalField(tag = 212)
	private String push_session;


	/**
	 * Primitive int, so it reads 0 when unset; a UINT32 value above 2147483647 does not fit.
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

	public UserInfo getUserInfo() {
		return userInfo;
	}


	@Override
	public String toString() {
		// Prints every field; the strings are single-quoted, so a null string shows as 'null'.
		return "ImChatDelFriendNotify{" +
				"userInfo=" + userInfo +
				", tag=" + tag +
				", msg_session='" + msg_session + '\'' +
				", push_session='" + push_session + '\'' +
				", cloudId=" + cloudId +
				", source='" + source + '\'' +
				'}';
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public int getCloudId() {
		return cloudId;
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

	public Byte getTag() {
		return tag;
	}

	public void setTag(Byte tag) {
		this.tag = tag;
	}
	
}
