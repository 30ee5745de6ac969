/*
 * Reply to the room-count request: a result code and message under tags 208 and 209, then the room
 * id and its user count as unsigned 32-bit values under tags 1 and 2. Only result has a getter;
 * roomId and roomCount show only in toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取房间人数响应
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000021)
public class GetRoomUserNumberResp extends TlvSignal {
	/** 获取结果码 */
    @TlvSignalField(tag = 208,unsigned = Unsigned.UINT32)
    private Long result = 0L;
    /** 获取结果描述 */
    @TlvSignalField(tag = 209)
    private String msg;
    /** 频道id */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long roomId;
    /** 频道人数 */
    @TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private Long roomCount;

    /**
     * result starts at 0L, so this returns 0 rather than null before any other value is assigned.
     */
    public Long getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "GetRoomUserNumberResp [result=" + result + ", msg=" + msg+ ", roomId=" + roomId
                + ", roomCount=" + roomCount + "]";
    }
}
