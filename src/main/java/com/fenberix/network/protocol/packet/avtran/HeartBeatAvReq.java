/*
 * Keep-alive request holding only a sequence number at tag 1; HeartBeatAvResp uses the same tag
 * under the next message code.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331651)
public class HeartBeatAvReq extends TlvSignal {

    // 序列号
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long seqNo;

    /**
     * Accepts a Long so values up to the full unsigned 32-bit range fit.
     */
    public void setSeqNo(Long seqNo) {
        this.seqNo = seqNo;
    }

    @Override
    public String toString() {
        return "HeartBeatAvReq [seqNo=" + seqNo + "]";
    }
}
