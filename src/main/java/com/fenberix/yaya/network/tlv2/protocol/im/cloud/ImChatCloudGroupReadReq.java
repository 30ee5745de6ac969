/*
 * Request body that marks cloud-stored offline group messages as read. It carries a group id under
 * tag 1 and an index under tag 2, and both are annotated UINT32. The module and message code that
 * route it come from the class annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 云端离线消息已读
 **/
@TlvMsg(moduleId = 4, msgCode = 83890184)
public class ImChatCloudGroupReadReq extends TlvSignal {
    /**
     * A boxed Long stays null until setGroupId is called, and it can hold the full unsigned 32-bit
     * range.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long groupId;

    /**
     * A primitive int, so an index that is never set goes out as 0 rather than being absent.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private int index;

    public Long getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        return "ImChatCloudGroupReadReq{" +
                "groupId=" + groupId +
                ", index=" + index +
                '}';
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
