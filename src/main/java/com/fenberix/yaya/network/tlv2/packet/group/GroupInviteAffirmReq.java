/*
 * Models the request that confirms a group invitation, registered under module 0x0b and message
 * code 0x100a0. The inviter's id and name are in tags 0x01 and 0x02, and the invitee's are in tags
 * 0x04 and 0x05. A greeting sits in 0x03, an agree flag in 0x06, and a command code in 0xc8. Plain
 * getters and setters reach the private fields.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 邀请加群确认请求
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x100a0)
public class GroupInviteAffirmReq extends TlvSignal {

	/**
	 * cmd is a primitive int, so it starts at 0 rather than null, unlike the boxed Long, String
	 * and Byte fields below it.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
    private int cmd;

    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private Long inviteId; //邀请人的UID
    
    @TlvSignalField(tag = 0x02)
    private String inviteName; //邀请人的名字
    
    @TlvSignalField(tag = 0x03)
    private String greet; //邀请附言
    
    @TlvSignalField(tag = 0x04,unsigned = Unsigned.UINT32)
    private Long joinId; //被邀请的UID
    
    @TlvSignalField(tag = 0x05)
    private String joinName; //被邀请的名字
    
    @TlvSignalField(tag = 0x06)
    private Byte agree; //是否同意

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	public String getInviteName() {
		return inviteName;
	}

	public void setInviteName(String inviteName) {
		this.inviteName = inviteName;
	}

	public String getGreet() {
		return greet;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}

	public Long getJoinId() {
		return joinId;
	}

	public void setJoinId(Long joinId) {
		this.joinId = joinId;
	}

	public String getJoinName() {
		return joinName;
	}

	public void setJoinName(String joinName) {
		this.joinName = joinName;
	}

	public Byte getAgree() {
		return agree;
	}

	public void setAgree(Byte agree) {
		this.agree = agree;
	}

	/**
	 * Appends label:value pairs back to back with no separator, for example
	 * inviteId:5inviteName:..., so a null field shows as the text null. cmd does not appear in
	 * this output.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("inviteId:").append(inviteId);
		sb.append("inviteName:").append(inviteName);
		sb.append("greet:").append(greet);
		sb.append("joinId:").append(joinId);
		sb.append("joinName:").append(joinName);
		sb.append("agree:").append(agree);
		return sb.toString();
	}
}
