/*
 * Wraps a group application for sending under module 4 and code 83886592. The group ID sits at tag
 * 1, the nested GroupApplyReq at tag 2 and a unique string at tag 3. The other Im request wrappers
 * here use the same layout and codes, and differ only in the body type.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 群申请请求
 */
@TlvMsg(moduleId = 4, msgCode = 83886592)
public class ImChatGroupApplyReq extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int groupId;//群ID
    
    /**
     * Holds the actual application, sent as the nested value of tag 2.
     */
    @TlvSignalField(tag = 2)
    private GroupApplyReq data; //请求包

    @TlvSignalField(tag = 3)
    private String unique;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public GroupApplyReq getData() {
        return data;
    }

    public void setData(GroupApplyReq data) {
        this.data = data;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }
    
    /**
     * Requires data to be set, since data.toString() on null throws NullPointerException; groupId
     * shows 0 if never set.
     */
    @Override
    public String toString() {
        return "ImChatGroupApplyReq [groupId:" + groupId + ", data:" + data.toString() + ", unique:" + unique + "]";
    }
}
