/*
 * Incoming AMR audio frame with the same six tags and field types as SpeakAacNotify, under its own
 * message code. Only getData and getTimestamp are exposed, so voice, offset and both ids can be
 * read only through toString.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=51380481)
public class SpeakAmrNotify extends TlvSignal {

    // 用户id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    // amr音频二进制数据
    @TlvSignalField(tag=2)
    private byte[] data;

    // 偏移量
    @TlvSignalField(tag=3, unsigned=Unsigned.UINT16)
    private Integer offset;

    // 音量
    @TlvSignalField(tag=4)
    private Byte voice;

    // 时间戳
    @TlvSignalField(tag=5, unsigned=Unsigned.UINT32)
    private Long timestamp;

    // 用户id
    @TlvSignalField(tag=6, unsigned=Unsigned.UINT32)
    private Long peerFenberixId;

    /**
     * Returns the internal array, so writes to it alter this message's audio data.
     */
    public byte[] getData() {
        return data;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * data prints as the array's type and identity hash, and peerFenberixId is shown as
     * fenberixId1.
     */
    @Override
    public String toString() {
        return "SpeakAmrNotify [fenberixId=" + fenberixId + ", data=" + data + ", offset=" + offset + ", voice=" + voice + ", timestamp=" + timestamp + ", fenberixId1=" + peerFenberixId + "]";
    }
}
