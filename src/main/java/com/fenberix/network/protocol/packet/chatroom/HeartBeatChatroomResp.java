/*
 * Heartbeat reply holding one unsigned 32-bit sequence number under tag 1; it has no accessors, so
 * the number is seen only through toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 心跳响应
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000003)
public class HeartBeatChatroomResp extends TlvSignal {
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long seqNo; //心跳包序号

    @Override
    public String toString() {
        return "HeartBeatChatroomResp [seqNo=" + seqNo + "]";
    }
}
