/*
 * Builds the offline request for one user id. Its msgCode 83886082 equals 0x5000002, the code in
 * the class comment, and userId stays null until setUserId runs.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 下线请求(0x5000002, 与上线请求 ImChatOnlineReq 0x5000000 成对)
 */
@TlvMsg(moduleId = 4, msgCode = 83886082)
public class ImChatOfflineReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
