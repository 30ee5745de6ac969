/*
 * Wraps a request to delete a group for sending under module 4 and code 83886592. The group ID
 * sits at tag 1, the nested GroupDestroyReq at tag 2 and a unique string at tag 3. Only the body
 * type sets it apart from the other Im request wrappers in this package.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 群删除请求
 */
@TlvMsg(moduleId = 4, msgCode = 83886592)
public class ImChatGroupDestroyReq extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int groupId;//群ID
    
    /**
     * The deletion request body, nested whole under tag 2.
     */
    @TlvSignalField(tag = 2)
    private GroupDestroyReq data;   //请求包

    @TlvSignalField(tag = 3)
    private String unique;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public GroupDestroyReq getData() {
        return data;
    }

    public void setData(GroupDestroyReq data) {
        this.data = data;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }
    
    /**
     * Calls data.toString() with no null check, so data must be set before logging or a
     * NullPointerException follows.
     */
    @Override
    public String toString() {
        return "ImChatGroupDestroyReq [groupId:" + groupId + ", data:" + data.toString() + ", unique:" + unique + "]";
    }
}
