/*
 * Declares a module-3 login message carrying user, room and client settings under tags 1, 2, 3, 5,
 * 6 and 8. Apart from toString, getRoomId is the only public member. The class itself offers no
 * way to set any field.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934656)
public class LoginMixReq extends TlvSignal {
    
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
    private Long roomId;
    
    /**
     * The tag numbers skip 4 and 7. Byte fields hold signed values from -128 to 127.
     */
    @TlvSignalField(tag = 3)
    private Byte terminal;
    
    /**
     * A signed Short with no unsigned width, so it spans -32768 to 32767.
     */
    @TlvSignalField(tag = 5)
    private Short version;
    
    @TlvSignalField(tag = 6)
    private Byte setType;
    
    @TlvSignalField(tag = 8)
    private Byte background;

    public Long getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "LoginMixReq [fenberixId=" + fenberixId + ", roomId=" + roomId
                + ", terminal=" + terminal + ", version=" + version
                + ", setType=" + setType + ", background=" + background + "]";
    }

}
