/*
 * Carries the response to group operations: the group id as UINT32 under tag 1 and the client
 * message id under tag 2, routed by module 4 and message code 0x05000201.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 
 * @ClassName: ImChatGroupResp 
 * @Description: 创建群和通用消息
 */
@TlvMsg(moduleId = 4, msgCode = 0x05000201)
public class ImChatGroupResp extends TlvSignal{
	/**
	 * 群ID
	 */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long groupId;
    /**
     * 客户端消息ID
     */
    @TlvSignalField(tag = 2)
    private String unique;
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public String getUnique() {
		return unique;
	}
	public void setUnique(String unique) {
		this.unique = unique;
	}
	/**
	 * Builds the text with plain string concatenation only, so null fields print as "null" instead
	 * of throwing.
	 */
	@Override
	public String toString() {
		return "ImChatGroupResp [groupId=" + groupId + ", unique=" + unique
				+ "]";
	}
}
