/*
 * Carries one unsigned 32-bit sequence number as an audio/video heartbeat reply. No getter is
 * declared, so toString is the only place the decoded value shows.
 */
package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频心跳包
 */
@TlvMsg(moduleId = 0x15,msgCode=0x3000004)
public class HeartBeatAvResp extends TlvSignal {

	/**
	 * UINT32 can reach 4294967295, which is past the int range, hence Long.
	 */
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
	private Long seqNo;

	@Override
	public String toString() {
		return "HeartBeatAvResp [seqNo=" + seqNo + "]";
	}
}
