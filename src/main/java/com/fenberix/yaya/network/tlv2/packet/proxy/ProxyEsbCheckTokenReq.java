/*
 * Token check request (module 0x06, code 0x00010006). It sends an account ID as UINT32 under tag 1
 * and the token string under tag 2. Its reply is ProxyEsbCheckTokenResp, code 0x00010007.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 检验Token合法性请求
 */
@TlvMsg(moduleId = 0x06, msgCode = 0x00010006)
public class ProxyEsbCheckTokenReq extends TlvSignal {

	/**
	 * fenberixId is boxed and stays null unless setFenberixId is called.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String token;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "ProxyEsbCheckTokenReq [fenberixId=" + fenberixId + ", token=" + token + "]";
	}
}
