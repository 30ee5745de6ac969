/*
 * Error body marked @TlvVoMsg. It carries an error code under tag 200 and a message under tag 201.
 * QueryProjectInfoListResp also reads its result from tag 200.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 错误信息，按原请求的应答类型编码后再解码成该应答（结果码和结果信息的标签与应答相同）
 */
@TlvVoMsg
public class ProxyErrorInfo extends TlvSignal {

	/**
	 * result is a Long declared as UINT32.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result; // 错误码

	@TlvSignalField(tag = 201)
	private String msg; // 错误信息

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "ProxyErrorInfo [result=" + result + ", msg=" + msg + "]";
	}
}
