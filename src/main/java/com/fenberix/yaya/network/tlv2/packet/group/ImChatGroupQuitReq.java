/*
 * Carries a request to quit a group as three tagged TLV fields: the group id as UINT32 under tag
 * 1, a nested GroupQuitReq payload under tag 2 and a client message id under tag 3. It is routed
 * by module 4 and message code 0x05000200 from its TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 0x05000200)
public class ImChatGroupQuitReq extends TlvSignal {

	/**
     * 群ID
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int groupId;

    /**
     * 退出群请求的数据
     */
    @TlvSignalField(tag = 2)
    private GroupQuitReq data;

    /**
     * 客户端消息ID
     */
    @TlvSignalField(tag = 3)
    private String unique;
    
	public ImChatGroupQuitReq() {
		
	}
	

	/**
	 * groupId is a primitive int here, so an id that was never set reads as 0 rather than null.
	 */
	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public GroupQuitReq getData() {
		return data;
	}

	public void setData(GroupQuitReq data) {
		this.data = data;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	/**
	 * data is dereferenced for its string form, so it must be non-null when this is called.
	 */
	@Override
	public String toString() {
		return "ImChatGroupQuitReq [groupId:" + this.groupId + ", data:" + this.data.toString()
				+ ", unique:" + this.unique + "]";
	}
    
    

}
