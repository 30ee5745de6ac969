/*
 * Response to the approval-setting change, carrying a result code, a message, the group id and the
 * flag as tags 1 to 4. Its module and message codes come from the TlvMsg annotation, not from
 * public fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群是否需要审核响应
 */
@TlvMsg(moduleId = 116, msgCode = 0x0058)
public class SetGroupNeedApplyResp extends TlvSignal {

	/** 结果 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	/** 消息 */
	@TlvSignalField(tag = 2)
	private String msg;
	
	/** 群id */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long groupId;
	/** 是否需要审核,Y：需要，N：不需要 */
	@TlvSignalField(tag = 4)
    private String needApply;
	
	@Override
	public String toString() {
		// Prints all four fields, with groupId placed between msg and needApply.
		return "SetGroupNameResp:{result:" + result + "|msg:" + msg + "|groupId:" + groupId + "|needApply:" + needApply + "}";
	}

	public Long getGroupId() {
		return groupId;
	}

	
	/**
	 * Returns the flag as received, with no check that it is Y or N.
	 */
	public String getNeedApply() {
		return needApply;
	}

	public void setNeedApply(String needApply) {
		this.needApply = needApply;
	}

	/**
	 * result is a Long so that the full UINT32 range fits.
	 */
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
	
}
