/*
 * Reply to a score request, decoded under module 0x76 and code 0x100, holding only a UINT32 result
 * code in tag 1 that callers read through getResult.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 评分应答(请求 PlayScoreReq 0xa500/0x99)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x100)
public class PlayScoreResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	public Long getResult() {
		return result;
	}

	@Override
	public String toString() {
		// Renders as PlayScoreResp:{result:null} until the result is set.
		return "PlayScoreResp:{" + "result:" + result + "}";
	}
}
