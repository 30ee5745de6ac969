/*
 * Declares a module-3 message with the same four tagged fields as the AAC speak notification under
 * a different message code, and exposes none of them except through toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 101711891)
public class AudioSpeakAmrNotify extends TlvSignal {
    
    /**
     * Tags 1 to 4 fix each field's position in the message. The Long leaves room for the full
     * unsigned 32-bit range.
     */
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long speakId;
    
    @TlvSignalField(tag = 2)
    private byte[] data;
    
    @TlvSignalField(tag = 3,unsigned=Unsigned.UINT32)
    private Long timestamp;
    
    @TlvSignalField(tag = 4,unsigned=Unsigned.UINT32)
    private Long secondSpeakId;

    @Override
    public String toString() {
        // The payload prints as the array's type and identity hash, and secondSpeakId is labelled
        // speakId1.
        return "AudioSpeakAmrNotify [speakId=" + speakId + ", data=" + data
                + ", timestamp=" + timestamp + ", speakId1=" + secondSpeakId
                + "]";
    }
   
}
