/*
 * Logout request built through two setters for room id and user id; toString prints roomId first,
 * following the tag order.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Logout request. Here tag 1 is roomId and tag 2 is fenberixId, the reverse of LoginAvReq.
 */
@TlvMsg(moduleId=2, msgCode=50331664)
public class LogoutAvReq extends TlvSignal {

    // 房间id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long roomId;

    // 用户id
    @TlvSignalField(tag=2, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    /**
     * Assigns without checks, so a null here leaves roomId null.
     */
    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        return "LogoutAvReq [roomId=" + roomId + ", fenberixId=" + fenberixId + "]";
    }
}
