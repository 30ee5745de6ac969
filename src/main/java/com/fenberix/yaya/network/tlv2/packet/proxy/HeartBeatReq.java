/*
 * Carries a client heartbeat request for module 0x0A, message code 0x00010002, whose only payload
 * is a sequence number sent as UINT32 under tag 1.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 客户端心跳请求
 * <p>ClassName: HeartBeatReq</p>
 */
@TlvMsg(moduleId = 0x0A, msgCode = 0x00010002)
public class HeartBeatReq extends TlvSignal{

    /**序列号*/
	@TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long seqNo;
	
	public HeartBeatReq() {
    }


    public void setSeqNo(Long seqNo) {
        this.seqNo = seqNo;
    }
    
    /**
     * Returns seqNo; this is the only read accessor for that field.
     */
    public Long getLength() {
        return this.seqNo;
    }

	@Override
	public String toString() {
		return "HeartBeatReq [seqNo=" + seqNo + "]";
	}

}
