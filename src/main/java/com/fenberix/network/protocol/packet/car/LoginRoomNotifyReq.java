/*
 * Notification sent once a user has logged in and started broadcasting. It carries the app ID, the
 * user ID, the room ID as text, the nickname and the platform in tags 1 to 5. It is marked
 * @TlvVoMsg instead of @TlvMsg and keeps its routing codes in public int fields.
 */
package com.fenberix.network.protocol.packet.car;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 登录开播后通知云聊
 */
@TlvVoMsg
public class LoginRoomNotifyReq extends  TlvSignal{
	
	@TlvSignalField(tag=1)
	private String appId;
	
	@TlvSignalField(tag=2,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag=3)
	private String roomId;
	
	@TlvSignalField(tag=4)
	private String nickname;
	
	@TlvSignalField(tag=5)
	private String platform;
	
	/**
	 * 36 * 256 = 9216, which puts 36 in the high byte of a 16-bit code.
	 */
	public int typeCode = 36 * 256; 
	/**
	 * Public and not final, so any code holding the instance can change it before sending.
	 */
	public int subType = 37; 
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	/**
	 * platform is set through its setter but is not included in this string.
	 */
	@Override
	public String toString() {
		return "LoginRoomNotifyReq [appId=" + appId + ", fenberixId=" + fenberixId
				+ ", roomId=" + roomId + ", nickname=" + nickname + "]";
	}
	
}
