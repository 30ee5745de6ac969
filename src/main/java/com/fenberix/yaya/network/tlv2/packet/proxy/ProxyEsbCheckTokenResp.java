/*
 * Reply (module 0x06, code 0x00010007) to ProxyEsbCheckTokenReq (0x00010006). It carries only the
 * account ID, as UINT32 under tag 1.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 检验Token合法性应答，fenberixId为空或0表示Token无效
 */
@TlvMsg(moduleId = 0x06, msgCode = 0x00010007)
public class ProxyEsbCheckTokenResp extends TlvSignal {

	/**
	 * getFenberixId returns this boxed value unchanged.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	public Long getFenberixId() {
		return fenberixId;
	}

	@Override
	public String toString() {
		return "ProxyEsbCheckTokenResp [fenberixId=" + fenberixId + "]";
	}
}
