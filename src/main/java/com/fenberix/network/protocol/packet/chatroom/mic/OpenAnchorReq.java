/*
 * Request with message code 0x02000006, one below OpenAnchorResp, naming a room (tag 1) and a user
 * (tag 2), both unsigned 32-bit values kept in Longs, plus a line id string (tag 3).
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02000006)
public class OpenAnchorReq extends TlvSignal {

    /**
     * 房间ID
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long roomId;
    /**
     * 用户ID
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long userId;
    /**
     * 线路ID
     */
    @TlvSignalField(tag = 3)
    private String lineId;

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Quotes lineId with single quotes to set the string apart from the numeric ids.
        return "OpenAnchorReq{" +
                "roomId=" + roomId +
                ", userId=" + userId +
                ", lineId='" + lineId + '\'' +
                '}';
    }
}
