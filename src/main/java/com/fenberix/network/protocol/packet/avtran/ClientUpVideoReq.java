/*
 * Outgoing video upload message: setters fill a raw data blob, room id, user id and timestamp, and
 * the annotations bind them to tags 1 to 4 under this message code.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331696)
public class ClientUpVideoReq extends TlvSignal {

    @TlvSignalField(tag=1)
    private byte[] data;

    /**
     * A Long is used because an unsigned 32-bit value can exceed Integer.MAX_VALUE, which an int
     * could not hold.
     */
    @TlvSignalField(tag=2, unsigned=Unsigned.UINT32)
    private Long roomId;

    @TlvSignalField(tag=3, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    @TlvSignalField(tag=4, unsigned=Unsigned.UINT32)
    private Long timestamp;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
