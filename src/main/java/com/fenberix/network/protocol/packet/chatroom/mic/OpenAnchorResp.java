/*
 * Response with message code 0x02000007 to the 0x02000006 request; it carries result and message
 * under tags 208 and 209, echoes room and user ids under tags 1 and 2, and adds a speakId.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02000007)
public class OpenAnchorResp extends TlvSignal {

    /**
     * 结果 TLV:208
     */
    @TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
    private Long result = 0L;
    /**
     * 消息 TLV:209
     */
    @TlvSignalField(tag = 209)
    private String msg;
    /**
     * 房间ID
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long roomId;
    /**
     * 用户ID
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long userId;
    /**
     * Tag 3 here is an unsigned 32-bit number, whereas the request's tag 3 is the string lineId.
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long speakId;

    /**
     * Returns 0 unless decoding set another value, because the field starts at 0L.
     */
    public Long getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "OpenAnchorResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", roomId=" + roomId +
                ", userId=" + userId +
                ", speakId=" + speakId +
                '}';
    }
}
