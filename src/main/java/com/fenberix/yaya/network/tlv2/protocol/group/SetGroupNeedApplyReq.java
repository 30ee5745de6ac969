/*
 * Request to switch whether joining a group needs approval, carrying the acting user and group ids
 * and a flag string in tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群是否需要审核请求
 */
@TlvVoMsg
public class SetGroupNeedApplyReq extends TlvSignal {

	public int moduleId = 0xa400;
	/**
	 * Its msgCode 0x0057 is one below the 0x0058 used by the need-apply response.
	 */
	public int msgCode = 0x0057;
	/** 发起者yunvaId */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 群id */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	/** 是否需要审核,Y：需要，N：不需要 */
	@TlvSignalField(tag = 3)
    private String needApply;
	
	@Override
	public String toString() {
		// Lists the three fields in tag order.
		return "SetGroupNeedApplyReq:{fenberixId:" + fenberixId + "|groupId:" + groupId + "|needApply:" + needApply + "}"; 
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
	public String getNeedApply() {
		return needApply;
	}
	/**
	 * Stores any string, so null and values other than Y or N are not rejected here.
	 */
	public void setNeedApply(String needApply) {
		this.needApply = needApply;
	}
}
