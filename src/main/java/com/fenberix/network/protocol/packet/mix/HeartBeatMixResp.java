/*
 * Declares a module-3 message that holds one tagged sequence number, shown only in toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934677)
public class HeartBeatMixResp extends TlvSignal {
    
    /**
     * Held in a Long as UINT32, so a sequence number past 2147483647 still reads as positive.
     */
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long seqNo;

    @Override
    public String toString() {
        return "HeartBeatMixResp [seqNo=" + seqNo + "]";
    }
}
