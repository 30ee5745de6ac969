/*
 * Client heartbeat reply (module 0x0A, code 0x00010003). It holds one UINT32 sequence number under
 * tag 1, read through getSeqNo.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 客户端心跳响应
 */
@TlvMsg(moduleId = 0x0A, msgCode = 0x00010003)
public class HeartBeatResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long seqNo; // 序列号，与请求相同

	public Long getSeqNo() {
		return seqNo;
	}

	@Override
	public String toString() {
		return "HeartBeatResp [seqNo=" + seqNo + "]";
	}
}
