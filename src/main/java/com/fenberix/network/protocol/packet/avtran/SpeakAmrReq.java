package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Outgoing AMR audio. Tag 4 here is force, where the AAC messages put voice. Only fenberixId and data
 * can be set from outside, so the other fields stay null unless set elsewhere in this class.
 */
@TlvMsg(moduleId=2, msgCode=50331653)
public class SpeakAmrReq extends TlvSignal {

    // 用户id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    // Amr音频二进制数据
    @TlvSignalField(tag=2)
    private byte[] data;

    // 偏移量
    @TlvSignalField(tag=3, unsigned=Unsigned.UINT16)
    private Integer offset;

    /**
     * Tag 4 is named force here; it is not the volume field used by the AAC messages.
     */
    @TlvSignalField(tag=4)
    private Byte force;

    // 时间戳
    @TlvSignalField(tag=5, unsigned=Unsigned.UINT32)
   private Long timestamp;

    // 用户id
    @TlvSignalField(tag=6, unsigned=Unsigned.UINT32)
    private Long peerFenberixId;

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SpeakAmrReq [fenberixId=" + fenberixId + ", data=" + data + ", offset=" + offset + ", force=" + force + ", timestamp=" + timestamp + ", fenberixId1=" + peerFenberixId + "]";
    }
}
