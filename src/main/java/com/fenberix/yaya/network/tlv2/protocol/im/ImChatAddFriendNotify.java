/*
 * Notification message with moduleId 4 for a friend add. It carries the user's profile as a nested
 * UserInfo and a greet string, plus the message and push session strings under tags 211 and 212.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * 添加好友通知
 * 
 * 
 */
@TlvMsg(moduleId = 4, msgCode = 84934912)
public class ImChatAddFriendNotify extends TlvSignal {

	/**
	 * Nested value under tag 1. Unlike the user field in ImChatAddFriendAffirmNotify, it declares
	 * no unsigned width.
	 */
	@TlvSignalField(tag = 1)
	private UserInfo user;

	@TlvSignalField(tag = 2)
	private String greet;

	@TlvSignalField(tag = 211)
	private String msg_session;

	@TlvSignalField(tag = 212)
	private String push_session;

	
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

	public String getGreet() {
		return greet;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}

	@Override
	public String toString() {
		return "ImChatAddFriendNotify [user=" + user + ", greet=" + greet + ", msg_session=" + msg_session
				+ ", push_session=" + push_session + "]";
	}
}
