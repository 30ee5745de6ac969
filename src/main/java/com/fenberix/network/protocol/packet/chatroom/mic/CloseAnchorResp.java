/*
 * Response with message code 0x02000009 for the 0x02000008 request; besides the result (tag 208)
 * and message (tag 209) it echoes the room id and user id on the same tags 1 and 2 the request
 * uses.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02000009)
public class CloseAnchorResp extends TlvSignal {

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

    @Override
    public String toString() {
        // Wraps msg in single quotes, so an empty message shows as msg='' and an unset one as
        // msg='null'.
        return "CloseAnchorResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", roomId=" + roomId +
                ", userId=" + userId +
                '}';
    }
}
