/*
 * Reply that carries a user's popularity value, under module 0x76. Unlike the other replies here,
 * its result code sits at tag 1 and not at 200. hotValue is read from tag 3, and no field is
 * mapped to tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户人气值应答(请求 QueryUserHotInfoReq 0xa500/0x219)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x220)
public class QueryUserHotInfoResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 3)
	private Integer hotValue;

	public Long getResult() {
		return result;
	}

	public Integer getHotValue() {
		return hotValue;
	}
}
