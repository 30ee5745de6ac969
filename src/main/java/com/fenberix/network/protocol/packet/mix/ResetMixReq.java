/*
 * Declares a module-3 reset request whose four fields (user id, room id, set type and background)
 * are each filled through a setter and read back only by toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934688)
public class ResetMixReq extends TlvSignal {
    
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
    private Long roomId;
    
    /**
     * Here setType is tag 3, while the login request puts setType at tag 6 and terminal at tag 3,
     * so tags are numbered per message.
     */
    @TlvSignalField(tag = 3)
    private Byte setType;
    
    /**
     * Tag 8 matches the tag the login request uses for background.
     */
    @TlvSignalField(tag = 8)
    private Byte background;
    
    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }
 
    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setSetType(Byte setType) {
        this.setType = setType;
    }

    public void setBackground(Byte background) {
        this.background = background;
    }

    @Override
    public String toString() {
        return "ResetMixReq [fenberixId=" + fenberixId + ", roomId=" + roomId
                + ", setType=" + setType + ", background=" + background + "]";
    }
    



}
