/*
 * Carries the inviter's room ID, user ID, name and icon as a nested TLV value. ZlineInviteMic
 * embeds it under tag 2.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 邀请人账号信息
 */
@TlvVoMsg
public class ZlineInviteInfo extends TlvSignal{
	/** 
	* 房间号
	*/ 
	@TlvSignalField(tag = 1)
	private String lineId;
	
	/** 
	* 邀请人Id
	*/ 
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 
	* 邀请人用户名
	*/ 
	@TlvSignalField(tag = 3)
	private String nickName;
	
	/** 
	* 邀请人icon
	*/ 
	@TlvSignalField(tag = 4)
	private String inviteIcon;
	
	/**
	 * The class offers no setters, so the fields stay null until something assigns them.
	 */
	public ZlineInviteInfo(){}

	@Override
	public String toString() {
		// Prints every field, and null ones appear as the text null.
		return "ZlineInviteInfo [lineId=" + lineId + ", fenberixId=" + fenberixId + ", nickName=" + nickName + ", inviteIcon="
				+ inviteIcon + "]";
	}
}
