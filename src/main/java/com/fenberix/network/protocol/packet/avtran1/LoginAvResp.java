/*
 * Holds the server's answer to an audio/video login, decoded from TLV tags. Status code and text
 * sit in tags 208 and 209, and room and session values sit in tags 1 to 4. Only result and msg
 * have getters; the other four fields show only in toString.
 */
package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频登录验证响应
 * @ModuleClass 21
 */
@TlvMsg(moduleId = 21,msgCode=50331649)
public class LoginAvResp extends TlvSignal {

	/**
	 * Set to 0 at construction, so an instance that has not had tag 208 assigned reports 0 rather
	 * than null.
	 */
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0l;

	@TlvSignalField(tag = 209)
	private String msg;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * A UINT16 ranges from 0 to 65535, which fits an Integer with no loss of sign.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT16)
	private Integer heartbeat;

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long currentTime;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT16)
	private Integer deviceId;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "LoginAvResp [result=" + result + ", msg=" + msg + ", roomId="
				+ roomId + ", heartbeat=" + heartbeat + ", currentTime="
				+ currentTime + ", deviceId=" + deviceId + "]";
	}

}
