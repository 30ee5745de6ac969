/*
 * Incoming AAC audio frame with sender id, audio bytes, offset, volume, timestamp and a peer id at
 * tags 1 to 6, the same tag layout as SpeakAacReq. Callers read the audio through getData,
 * getVoice and getTimestamp; fenberixId, offset and peerFenberixId have no getters.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=51380480)
public class SpeakAacNotify extends TlvSignal {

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

    /**
     * Returns the internal array itself, so a caller that modifies it changes this message's data.
     */
    public byte[] getData() {
        return data;
    }

    public Byte getVoice() {
        return voice;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * data prints as the array's type and identity hash, not its bytes, and peerFenberixId appears
     * under the label fenberixId1.
     */
    @Override
    public String toString() {
        return "SpeakAacNotify [fenberixId=" + fenberixId + ", data=" + data + ", offset=" + offset + ", voice=" + voice + ", timestamp=" + timestamp + ", fenberixId1=" + peerFenberixId + "]";
    }
}
