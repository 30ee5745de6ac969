/*
 * Holds a parking request made of a user id, a room id and a type string under tags 1 to 3, with
 * module 0xA500 and message 0x135 kept in public fields. Unlike the other request classes here, it
 * carries no @TlvVoMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.parking;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

public class ParkingCarReq extends TlvSignal {

    /**
     * 0xA500 is 42240 and 0x135 is 309; ChairMicActiveNoticeReq and DrawGiftIncomeReq use the same
     * module value.
     */
    public int moduleId = 0xA500;
    public int msgCode = 0x135;

    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * Unlike fenberixId this Long has no unsigned marker, so it is encoded with the default
     * conversion.
     */
    @TlvSignalField(tag = 0x02)
    private Long roomId;

    @TlvSignalField(tag = 0x03)
    private String type;

    public static final int SUCCESS = 0;
    public static final int NETWORK_FAIL = 1;
    public static final int DATA_ERROR = 2;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ParkingCarReq{" +
                "fenberixId=" + fenberixId +
                ", roomId=" + roomId +
                ", type='" + type + '\'' +
                '}';
    }
}
