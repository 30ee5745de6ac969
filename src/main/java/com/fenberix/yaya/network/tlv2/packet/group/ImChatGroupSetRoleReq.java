/*
 * Carries a request to set a group role as three tagged TLV fields: the group id as UINT32 under
 * tag 1, a nested GroupSetRoleReq payload under tag 2 and a client message id under tag 3. It is
 * routed by module 4 and message code 0x05000200 from its TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 0x05000200)
public class ImChatGroupSetRoleReq extends TlvSignal {

	/**
     * 群ID
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int groupId;

    /**
     * 设置群角色请求的数据
     */
    @TlvSignalField(tag = 2)
    private GroupSetRoleReq data;

    /**
     * 客户端消息ID
     */
    @TlvSignalField(tag = 3)
    private String unique;
    
	public ImChatGroupSetRoleReq() {
		
	}
	

	/**
	 * groupId is a primitive int, so an unset id reads as 0 rather than null.
	 */
	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public GroupSetRoleReq getData() {
		return data;
	}

	public void setData(GroupSetRoleReq data) {
		this.data = data;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	/**
	 * Requires data to be set, because data.toString() is called without a null check.
	 */
	@Override
	public String toString() {
		return "ImChatGroupSetRoleReq [groupId:" + this.groupId + ", data:" + this.data.toString()
				+ ", unique:" + this.unique + "]";
	}
    
    

}
