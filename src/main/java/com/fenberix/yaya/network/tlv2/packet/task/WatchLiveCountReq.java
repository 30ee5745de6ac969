/*
 * Request that sends a user id, a transaction id string and a room id under tags 1 to 3. Its
 * module id 20480 and message code 1381 are held in public fields. The two ids under tags 1 and 3
 * are unsigned 32-bit values kept in Longs.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

public class WatchLiveCountReq extends TlvSignal {

    public int moduleId = 20480;
    public int msgCode = 1381;

    /** 用户ID */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /** 请求唯一标识 */
    @TlvSignalField(tag = 2)
    private String transactionId;

    /** 直播间ID */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long roomId;

    /**
     * 直播间ID
     */
    public Long getRoomId() {
        return roomId;
    }

    /**
     * 直播间ID
     */
    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    /**
     * 用户ID
     */
    public Long getFenberixId() {
        return fenberixId;
    }

    /**
     * 用户ID
     */
    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * 唯一标识
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * 唯一标识
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Leaves out moduleId and msgCode and prints only the three tagged fields in tag order.
        // Each field shows null until it is set.
        StringBuffer sb = new StringBuffer("WatchLiveCountReq:{");
        sb.append("fenberixId:").append(this.fenberixId);
        sb.append("|transactionId:").append(this.transactionId);
        sb.append("|roomId:").append(this.roomId);
        sb.append("}");
        return sb.toString();
    }
}
