/*
 * Declares a module-3 message that can only be written from outside: setters fill the payload,
 * timestamp and ewheatId, and only toString reads them back.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934675)
public class AudioSpeakAmrReq extends TlvSignal {
    
    /**
     * Here the payload takes tag 1, while in the notifications tag 1 is an identifier, so tag
     * numbers belong to each message and are not shared.
     */
    @TlvSignalField(tag = 1)
    private byte[] data;
    
    @TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
    private Long timestamp;
    
    /**
     * Unsigned 32-bit, so values above 2147483647 still fit in the Long.
     */
    @TlvSignalField(tag = 3,unsigned=Unsigned.UINT32)
    private Long ewheatId;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEwheatId(Long ewheatId) {
        this.ewheatId = ewheatId;
    }

    @Override
    public String toString() {
        return "AudioSpeakAmrReq [data=" + data + ", timestamp=" + timestamp
                + ", ewheatId=" + ewheatId + "]";
    }


    
}
