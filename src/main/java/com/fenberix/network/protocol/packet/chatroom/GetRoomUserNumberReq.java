/*
 * Request for a room's user count, holding only the room id as an unsigned 32-bit value under tag
 * 1, filled through its setter.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取房间人数请求
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000020)
public class GetRoomUserNumberReq extends TlvSignal {
	/** 频道id */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long roomId;

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    /**
     * Prints "null" for the room id if it was never set.
     */
    @Override
    public String toString() {
        return "GetRoomUserNumberReq [roomId=" + roomId + "]";
    }
}
