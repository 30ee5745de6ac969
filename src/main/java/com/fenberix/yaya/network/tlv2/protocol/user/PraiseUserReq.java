/*
 * Carries a request to praise another user. The sender's id goes under tag 1 and the receiver's id
 * under tag 2, both marked UINT32 and held in a Long. moduleId and msgCode are public fields with
 * no tags.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 赞用户
 */
@TlvVoMsg
public class PraiseUserReq extends TlvSignal {
    /** 服务器执行命令字 */
    public int moduleId = 0x5000;
    public int msgCode = 0x369;
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /**
     * A Long can hold values past Integer.MAX_VALUE (2147483647), which an unsigned 32-bit id can
     * reach, up to 4294967295.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long receiver;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PraiseUserReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|receiver:").append(receiver);
        sb.append("}");
        return sb.toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getReceiver() {
        return receiver;
    }

    public void setReceiver(Long receiver) {
        this.receiver = receiver;
    }
}
