/*
 * Request message that carries a user id and a room id, each tagged as a UINT32 field. It also
 * carries public moduleId and msgCode values, 0x2400 and 0x71, on every instance.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.tx;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * WEB任务勋章请求
 */
@TlvVoMsg
public class QueryUserTaskMedalReq extends TlvSignal{


    /**
     * These are plain instance fields, not static or final, so each object starts with these
     * values and any holder of it can overwrite them.
     */
    public int moduleId  = 0x2400;

    public int msgCode   = 0x71;


    /** 云蛙号*/
    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /** 房间ID */
    @TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
    private Long roomId;

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // Both ids print as null when unset, because StringBuilder.append writes null for a null
        // Long, giving for example QueryUserTaskMedalReq:{fenberixId:7|roomId:null}.
        StringBuilder sb = new StringBuilder();
        sb.append("QueryUserTaskMedalReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|roomId:").append(roomId);
        sb.append("}");
        return sb.toString();
    }
}
