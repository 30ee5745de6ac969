/*
 * Declares a logout message carrying the user and room identifiers at tags 1 and 2, with no
 * accessors besides toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934658)
public class LogoutMixReq extends TlvSignal {
    
    /**
     * Both identifiers are unsigned 32-bit and held in Long to cover values up to 4294967295.
     */
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
    private Long roomId;

    @Override
    public String toString() {
        return "LogoutMixReq [fenberixId=" + fenberixId + ", roomId=" + roomId + "]";
    }
    
}
