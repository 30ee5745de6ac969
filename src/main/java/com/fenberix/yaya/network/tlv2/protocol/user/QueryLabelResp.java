/*
 * Decoded reply to a label query. It carries a single string value under tag 1, which is read
 * through getValue.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * 查询标签应答(请求 QueryLabelReq 0x627)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x628)
public class QueryLabelResp extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String value;

	public String getValue() {
		return value;
	}
}
