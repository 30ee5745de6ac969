/*
 * Declares a module-3 audio message with six tagged fields: an identifier, the byte payload, a
 * 16-bit offset, a force byte, a timestamp and a second identifier. Only the payload and the
 * timestamp have getters. The rest appear only in toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 51380480)
public class MixSpeakAacNotify extends TlvSignal {
    
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2)
    private byte[] data;
    
    /**
     * Unsigned 16-bit held in an Integer, so offsets from 32768 to 65535 stay positive.
     */
    @TlvSignalField(tag = 3,unsigned=Unsigned.UINT16)
    private Integer offset;
    
    @TlvSignalField(tag = 4)
    private Byte force;
    
    @TlvSignalField(tag = 5,unsigned=Unsigned.UINT32)
    private Long timestamp;
    
    @TlvSignalField(tag = 6,unsigned=Unsigned.UINT32)
    private Long secondFenberixId;

    public byte[] getData() {
        return data;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // The payload prints as the array's type and identity hash, and secondFenberixId is
        // labelled fenberixId1.
        return "MixSpeakAacNotify [fenberixId=" + fenberixId + ", data=" + data
                + ", offset=" + offset + ", force=" + force + ", timestamp="
                + timestamp + ", fenberixId1=" + secondFenberixId + "]";
    }
    
}
