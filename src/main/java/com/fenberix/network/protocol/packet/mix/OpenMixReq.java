/*
 * Declares a module-3 open request carrying the user id, room id and a master byte. roomId and
 * master each have a getter and a setter, so a caller can build the request and later read those
 * two values back.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934660)
public class OpenMixReq extends TlvSignal {
    
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
    private Long roomId;
    
    /**
     * A Byte with no unsigned width, so it holds -128 to 127.
     */
    @TlvSignalField(tag = 3)
    private Byte master;
    

    /**
     * fenberixId has a setter but no getter, so the value is only written before encoding.
     */
    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * Returns null until a room id has been assigned.
     */
    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }
 
    public Byte getMaster() {
        return master;
    }

    public void setMaster(Byte master) {
        this.master = master;
    }

    @Override
    public String toString() {
        return "OpenMixReq [fenberixId=" + fenberixId + ", roomId=" + roomId
                + ", master=" + master + "]";
    }
    
}
