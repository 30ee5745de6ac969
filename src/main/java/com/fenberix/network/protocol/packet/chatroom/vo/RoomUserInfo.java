/*
 * Describes one room user as a TLV signal: id, nickname, gag state, a nested UserData record and
 * role. Getters expose every field except gag, which only toString reads.
 */
package com.fenberix.network.protocol.packet.chatroom.vo;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 房间用户信息
 */
@TlvVoMsg
public class RoomUserInfo  extends TlvSignal{


	/**
	 * Declared as Long so the unsigned 32-bit range 0 to 4294967295 fits. An int would turn values
	 * above 2147483647 negative.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickname;//用户昵称
	
	@TlvSignalField(tag = 3)
	private Byte gag;//禁言状态
	
	/**
	 * This field is itself a TlvSignal subclass, so tag 4 holds a nested record rather than a
	 * scalar.
	 */
	@TlvSignalField(tag = 4)
	private UserData userData;//用户扩展信息,具体见UserData类
	
	@TlvSignalField(tag = 5)
	private Byte role;//角色

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickname() {
		return nickname;
	}
	
	public UserData getUserData() {
		return userData;
	}

	public Byte getRole() {
		return role;
	}

	/**
	 * The nested userData is rendered through UserData's own toString.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("RoomUserInfo [fenberixId=").append(this.fenberixId).append(", nickname=").append(this.nickname)
				.append(", gag=").append(this.gag).append(", userData=").append(this.userData).append(", role=").append(this.role).append("]")
				.toString();
	}

}
