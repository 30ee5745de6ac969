/*
 * Carries a request to set a group's properties as three tagged TLV fields: the group id as UINT32
 * under tag 1, a nested GroupPropertySetReq payload under tag 2 and a client message id under tag
 * 3. The TlvMsg annotation on the class supplies module 4 and message code 0x05000200, which the
 * TlvSignal machinery uses to route the packet.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 0x05000200)
public class ImChatGroupPropertySetReq extends TlvSignal {

	/**
     * 群ID
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long groupId;

    /**
     * 设置群属性请求的数据
     */
    @TlvSignalField(tag = 2)
    private GroupPropertySetReq data;

    /**
     * 客户端消息ID
     */
    @TlvSignalField(tag = 3)
    private String unique;
    
	public ImChatGroupPropertySetReq() {
		
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public GroupPropertySetReq getData() {
		return data;
	}

	public void setData(GroupPropertySetReq data) {
		this.data = data;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	/**
	 * Calls data.toString() directly, so data must be set before this runs, or a
	 * NullPointerException is thrown.
	 */
	@Override
	public String toString() {
		return "ImChatGroupApplyReq [groupId:" + this.groupId + ", data:" + this.data.toString()
				+ ", unique:" + this.unique + "]";
	}
    
    

}
