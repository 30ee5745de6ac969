/*
 * Keep-alive reply whose only field is seqNo at tag 1; getSeqNo lets a caller compare it with the
 * value sent in HeartBeatAvReq.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331652)
public class HeartBeatAvResp extends TlvSignal {

    // 序列号
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long seqNo;

    /**
     * Returns null if the reply carried no tag 1 value, so unboxing it directly can throw.
     */
    public Long getSeqNo() {
        return seqNo;
    }

    @Override
    public String toString() {
        return "HeartBeatAvResp [seqNo=" + seqNo + "]";
    }
}
