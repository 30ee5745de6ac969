/*
 * Request from a group reviewer answering a join application, bound to module 0x0b and message
 * code 0x10041. It names the reviewer and the applicant, includes the applicant's note, and
 * carries the agree flag plus a command word in tag 0xc8. GroupApplyAffirmResp shares the low bits
 * 0x0041 in its code and reads the applicant id from the same tag, 0x04.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 申请加群确认请求
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x10041)
public class GroupApplyAffirmReq extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId; // 审核人ID

	@TlvSignalField(tag = 0x02)
	private String name; // 审核人昵称

	@TlvSignalField(tag = 0x03)
	private String icon; // 审核人头像

	@TlvSignalField(tag = 0x04, unsigned = Unsigned.UINT32)
	private Long applyId; // 申请人ID

	@TlvSignalField(tag = 0x05)
	private String applyName; // 申请人昵称

	@TlvSignalField(tag = 0x06)
	private String greet; // 申请附言

	/**
	 * A Byte flag; this class does not define which values mean yes or no.
	 */
	@TlvSignalField(tag = 0x07)
	private Byte agree; // 是否同意

	/**
	 * Tag 0xc8 is 200 in decimal. cmd is a primitive int, so it holds 0, not null, until setCmd is
	 * called.
	 */
	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private int cmd; // 命令字

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setApplyId(Long applyId) {
		this.applyId = applyId;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}

	public void setAgree(Byte agree) {
		this.agree = agree;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "GroupApplyAffirmReq [userId=" + userId + ", name=" + name + ", icon=" + icon +
				", applyId=" + applyId + ", applyName=" + applyName + ", greet=" + greet + ", agree=" + agree +
				", cmd=" + cmd + "]";
	}
}
