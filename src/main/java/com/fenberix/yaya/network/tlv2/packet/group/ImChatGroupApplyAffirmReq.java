/*
 * Wraps a confirmation of a request to join a group for sending under module 4 and code 83886592.
 * The group ID sits at tag 1, the nested GroupApplyAffirmReq body at tag 2 and a unique string at
 * tag 3. The other Im request wrappers in this package use the same layout and codes.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 申请加入群组确认请求
 */
@TlvMsg(moduleId = 4, msgCode = 83886592)
public class ImChatGroupApplyAffirmReq extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int groupId;//群ID
    
    /**
     * Nested message with its own fields, encoded as the value of tag 2.
     */
    @TlvSignalField(tag = 2)
    private GroupApplyAffirmReq data;   //请求包

    @TlvSignalField(tag = 3)
    private String unique;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public GroupApplyAffirmReq getData() {
        return data;
    }

    public void setData(GroupApplyAffirmReq data) {
        this.data = data;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    /**
     * data must be set first, because data.toString() is called directly and a null data throws
     * NullPointerException; a null unique just prints as null.
     */
    @Override
    public String toString() {
        return "ImChatGroupApplyAffirmReq [groupId:" + groupId + ", data:" + data.toString() + ", unique:" + unique + "]";
    }

}
