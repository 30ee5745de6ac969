/*
 * Wraps a group chat message for sending under module 4 and code 83886592. The group ID sits at
 * tag 1, the nested GroupMsgReq at tag 2 and a unique string at tag 3. It uses the same layout and
 * codes as the other Im request wrappers in this package.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 群消息请求
 */
@TlvMsg(moduleId = 4, msgCode = 83886592)
public class ImChatGroupMsgReq extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int groupId;    //群ID
    
    /**
     * The message body, nested whole under tag 2.
     */
    @TlvSignalField(tag = 2)
    private GroupMsgReq data;   //请求包

    @TlvSignalField(tag = 3)
    private String unique;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public GroupMsgReq getData() {
        return data;
    }

    public void setData(GroupMsgReq data) {
        this.data = data;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    /**
     * Needs a non-null data, since data.toString() is called directly; a missing unique prints as
     * null.
     */
    @Override
    public String toString() {
        return "ImChatGroupMsgReq [groupId:" + groupId + ", data:" + data.toString() + ", unique:" + unique + "]";
    }
}
