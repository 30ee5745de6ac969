/*
 * Push message listing friends: tag 1 carries a list of FriendInfo entries, and tags 211 and 212
 * carry the message and push session strings. The list is exposed through getxFriend and
 * setxFriend, and the sessions through accessors named after their fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

import java.util.List;

@TlvMsg(moduleId = 4,msgCode = 100663297)
public class ImChatFriendNotify extends TlvSignal{
	/**
	 * The list is stored and returned as the same reference, so a caller that changes it also
	 * changes this message.
	 */
	@TlvSignalField(tag =1)
	private List<FriendInfo> xfriend;
	
	@TlvSignalField(tag =211)
	private String msg_session;
	@TlvSignalField(tag =212)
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

	public List<FriendInfo> getxFriend() {
		return xfriend;
	}

	public void setxFriend(List<FriendInfo> xfriend) {
		this.xfriend = xfriend;
	}

	@Override
	public String toString() {
		// The list prints through List.toString, so each FriendInfo entry appears via its own
		// toString.
		return "ImChatFriendNotify [xfriend=" + xfriend + ", msg_session=" + msg_session + ", push_session="
				+ push_session + "]";
	}
    
  
}
