/*
 * Declares the reset reply, with a result code at tag 208, a message at tag 209 and the user id at
 * tag 1, all read only through toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934689)
public class ResetMixResp extends TlvSignal {
    
    /**
     * Starts at 0L, so toString shows result=0 when no value has been assigned.
     */
    @TlvSignalField(tag = 208,unsigned=Unsigned.UINT32)
    private Long result=0L;
    
    @TlvSignalField(tag = 209)
    private String msg;
    
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long fenberixId;

    @Override
    public String toString() {
        return "ResetMixResp [result=" + result + ", msg=" + msg + ", fenberixId="
                + fenberixId + "]";
    }
    



}
