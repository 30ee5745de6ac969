/*
 * Declares a module-3 message whose only field, at tag 1, is a list of integer speak identifiers,
 * readable only through toString.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

import java.util.List;

@TlvMsg(moduleId = 3,msgCode = 101711904)
public class AudioSpeakChannelFullNotify extends TlvSignal {
    
    /**
     * No unsigned width is given, unlike the Long identifiers elsewhere. A null list prints as
     * null.
     */
    @TlvSignalField(tag = 1)
    private List<Integer> speakIds;

    @Override
    public String toString() {
        return "AudioSpeakChannelFullNotify [speakId=" + speakIds + "]";
    }
    
}
