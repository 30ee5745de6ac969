/*
 * Notice of one friend's status: tag 1 is the friend id, tag 2 a one-byte state code, tag 3 an
 * application id, and tags 211 and 212 the two session strings. Each field has exactly one getter
 * and setter, and toString joins all five.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4,msgCode = 100663299)
public class ImChatFriendStatusNotify extends TlvSignal{
	
	/**
	 * Boxed Long, so it reads null until set. appid below is a primitive int and reads 0 when
	 * never assigned.
	 */
	@TlvSignalField(tag =1,unsigned=Unsigned.UINT32 )
	private Long friendid;
	
	/**
	 * Boxed Byte, null until set. Its value is the single state byte from tag 2.
	 */
	@TlvSignalField(tag =2,unsigned=Unsigned.UINT8)
	private Byte state;
	
	@TlvSignalField(tag =3,unsigned=Unsigned.UINT32)
	private int appid;
	
	/**
	 * The session tags use the numbers 211 and 212, as in ImChatFriendNotify and
	 * ImChatMessagePush.
	 */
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
	
	public Long getFriendid() {
		return friendid;
	}

	public void setFriendid(Long friendid) {
		this.friendid = friendid;
	}

	public Byte getState() {
		return state;
	}

	public void setState(Byte state) {
		this.state = state;
	}

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	@Override
	public String toString() {
		return "ImChatFriendStatusNotify [friendid=" + friendid + ", state=" + state + ", appid=" + appid
				+ ", msg_session=" + msg_session + ", push_session=" + push_session + "]";
	}

}
