/*
 * Wraps a group user's other settings for sending under module 4 and code 83886592. The group ID
 * sits at tag 1, the nested GroupOtherSetReq at tag 2 and a unique string at tag 3. This matches
 * the layout of the other Im request wrappers in this package.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 群用户其他设置请求
 */
@TlvMsg(moduleId = 4, msgCode = 83886592)
public class ImChatGroupOtherSetReq extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int groupId;//群ID
    
    /**
     * The settings body, nested under tag 2 with its own fields.
     */
    @TlvSignalField(tag = 2)
    private GroupOtherSetReq data;  //请求包

    @TlvSignalField(tag = 3)
    private String unique;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public GroupOtherSetReq getData() {
        return data;
    }

    public void setData(GroupOtherSetReq data) {
        this.data = data;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    /**
     * data.toString() runs without a null check, so data must be set first; groupId and unique
     * show 0 and null when unset.
     */
    @Override
    public String toString() {
        return "ImChatGroupOtherSetReq [groupId:" + groupId + ", data:" + data.toString() + ", unique:" + unique + "]";
    }
}
