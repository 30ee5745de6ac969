/*
 * Declares a module-3 message with four tagged fields: a speakId, a byte payload, a timestamp and
 * a second speakId. Only the payload and the timestamp have getters. The two identifiers appear
 * only in toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 101711890)
public class AudioSpeakAacNotify extends TlvSignal {
    
    /**
     * Annotated UINT32 but held in a Long, because a Java int tops out at 2147483647 while an
     * unsigned 32-bit value reaches 4294967295.
     */
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long speakId;
    
    @TlvSignalField(tag = 2)
    private byte[] data;
    
    @TlvSignalField(tag = 3,unsigned=Unsigned.UINT32)
    private Long timestamp;
    
    @TlvSignalField(tag = 4,unsigned=Unsigned.UINT32)
    private Long secondSpeakId;

    public byte[] getData() {
        return data;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Concatenating the byte array prints its type and identity hash, not its bytes. The
        // output labels secondSpeakId as speakId1.
        return "AudioSpeakAacNotify [speakId=" + speakId + ", data=" + data
                + ", timestamp=" + timestamp + ", speakId1=" + secondSpeakId
                + "]";
    }
  
    
  
    
}
