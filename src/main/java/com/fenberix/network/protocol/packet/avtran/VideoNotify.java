/*
 * Incoming video frame: sender id, raw video bytes, frame number and timestamp at tags 1 to 4,
 * each readable through a getter. Unlike ClientUpVideoReq, it carries a frame number and no room
 * id, though its timestamp also sits at tag 4.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=51380272)
public class VideoNotify extends TlvSignal {

    // 用户id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    // 视频二进制数据
    @TlvSignalField(tag=2)
    private byte[] data;

    // 帧编号
    @TlvSignalField(tag=3, unsigned=Unsigned.UINT32)
    private Long frame;

    // 时间戳
    @TlvSignalField(tag=4, unsigned=Unsigned.UINT32)
    private Long timestamp;

    public Long getFenberixId() {
        return fenberixId;
    }

    /**
     * Returns the internal array itself, so a caller that modifies it changes this message's data.
     */
    public byte[] getData() {
        return data;
    }

    public Long getFrame() {
        return frame;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * data prints as the array's type and identity hash, not the video bytes.
     */
    @Override
    public String toString() {
        return "VideoNotify [fenberixId=" + fenberixId + ", data=" + data + ", frame=" + frame + ", timestamp=" + timestamp + "]";
    }
}
