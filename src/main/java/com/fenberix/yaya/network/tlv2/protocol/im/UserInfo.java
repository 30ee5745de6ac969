/*
 * Describes a user's profile fields as a @TlvVoMsg object, with no module or msgCode of its own,
 * which ImChatSetUserInfoReq nests under tag 1. The UINT32 userId sits in a Long and the UINT32
 * appId in a primitive int that reads 0 until set, while sex and os are UINT8 values kept in Byte.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class UserInfo extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;
	@TlvSignalField(tag = 2)
	private String nickname;
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT8)
	private Byte sex;
	@TlvSignalField(tag = 4)
	private String head_icon;
	@TlvSignalField(tag = 5)
	private String signature;
	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private int appId;
	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT8)
	private Byte os;
	
	
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Byte getSex() {
		return sex;
	}

	/**
	 * Takes a primitive byte, which autoboxes into the Byte field, so sex cannot be set back to
	 * null through this setter; getSex returns null only before any set.
	 */
	public void setSex(byte b) {
		this.sex =  b;
	}

	public String getHeadIcon() {
		return head_icon;
	}

	public void setHeadIcon(String head_icon) {
		this.head_icon = head_icon;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public int getAppid() {
		return appId;
	}

	public void setAppid(int appId) {
		this.appId = appId;
	}
	public Byte getOS() {
		return os;
	}

	public void setOS(byte b) {
		this.os = b;
	}
	@Override
	public String toString() {
		return "UserInfo [userId=" + userId + ", nickname=" + nickname + ", sex=" + sex + ", head_icon=" + head_icon + ", signature="
				+ signature + ", appId=" + appId + ", os=" + os + "]";
	}
}
