/*
 * Wraps an invite: a byte invite type under tag 1 and one nested ZlineInviteInfo under tag 2.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/** 
 * 邀请对方连线
 */
@TlvVoMsg
public class ZlineInviteMic extends TlvSignal{
	/** 
	* 邀请方式
	*/ 
	@TlvSignalField(tag = 1)
	private Byte inviteType;
	
	/** 
	* 邀请人信息
	*/ 
	@TlvSignalField(tag = 2)
	private ZlineInviteInfo zlineInviteInfos;

	public ZlineInviteMic(){}
	
	@Override
	public String toString() {
		// The nested info is printed through ZlineInviteInfo.toString.
		return "ZlineInviteMic [inviteType=" + inviteType + ", zlineInviteInfos=" + zlineInviteInfos + "]";
	}
}
