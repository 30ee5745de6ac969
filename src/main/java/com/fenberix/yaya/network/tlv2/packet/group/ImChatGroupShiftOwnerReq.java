/*
 * Carries a request to transfer group ownership as three tagged TLV fields: the group id as UINT32
 * under tag 1, a nested GroupShiftOwnerReq payload under tag 2 and a client message id under tag
 * 3. It is routed by module 4 and message code 0x05000200 from its TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 0x05000200)
public class ImChatGroupShiftOwnerReq extends TlvSignal {

	/**
     * 群ID
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long groupId;

    /**
     * 转让群主请求的数据
     */
    @TlvSignalField(tag = 2)
    private GroupShiftOwnerReq data;

    /**
     * 客户端消息ID
     */
    @TlvSignalField(tag = 3)
    private String unique;
    
	public ImChatGroupShiftOwnerReq() {
		
	}
	

	/**
	 * groupId is a boxed Long here, so it stays null until setGroupId is called.
	 */
	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public GroupShiftOwnerReq getData() {
		return data;
	}

	public void setData(GroupShiftOwnerReq data) {
		this.data = data;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	/**
	 * data is dereferenced, so it must be non-null before this is called.
	 */
	@Override
	public String toString() {
		return "ImChatGroupShiftOwnerReq [groupId:" + this.groupId + ", data:" + this.data.toString()
				+ ", unique:" + this.unique + "]";
	}
    
    

}
