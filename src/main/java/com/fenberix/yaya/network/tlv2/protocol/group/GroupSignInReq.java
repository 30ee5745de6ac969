/*
 * Requests a guild sign-in for one user, sending the user id under tag 1 and the guild id under
 * tag 2, both UINT32 held in Long. moduleId and msgCode are plain public ints with no
 * TlvSignalField tag. moduleId is 164 * 256 = 41984, which places 164 in the second-lowest byte,
 * and msgCode is 7.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class GroupSignInReq extends TlvSignal {

	/** yaya号 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/** 公会编号 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	
	/**模块号*/
	public int moduleId = 164 * 256;
	
	
	/**消息号*/
	public int msgCode = 7;
	
	
	/**
	 * Prints the fenberixId and groupId only; routing fields are left out.
	 */
	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("GroupSignInReq:{");
		ls_sb.append("fenberixId:").append(fenberixId);
		ls_sb.append("groupId:").append(groupId);
		ls_sb.append("}");
		return ls_sb.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

}
