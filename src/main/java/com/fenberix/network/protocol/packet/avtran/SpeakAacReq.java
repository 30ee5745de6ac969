/*
 * Outgoing AAC audio frame that mirrors SpeakAacNotify's six tags; the sender fills user id, data,
 * voice and timestamp through setters before the message is sent.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Outgoing AAC audio. offset and peerFenberixId have no setters, so they stay null and go out without
 * a value unless set elsewhere.
 */
@TlvMsg(moduleId=2, msgCode=50331650)
public class SpeakAacReq extends TlvSignal {

    // 用户id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    // aac音频二进制数据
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

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * Stores the caller's array reference, so changing that array afterwards also changes what
     * this message holds.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setVoice(Byte voice) {
        this.voice = voice;
    }

    /**
     * A Long, because tag 5 is unsigned 32-bit and can exceed Integer.MAX_VALUE.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * data prints as the array's type and identity hash rather than its contents, and
     * peerFenberixId is labelled fenberixId1.
     */
    @Override
    public String toString() {
        return "SpeakAacReq [fenberixId=" + fenberixId + ", data=" + data + ", offset=" + offset + ", voice=" + voice + ", timestamp=" + timestamp + ", fenberixId1=" + peerFenberixId + "]";
    }
}
