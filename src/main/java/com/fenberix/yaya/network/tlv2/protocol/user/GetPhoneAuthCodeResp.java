package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取短信验证码
 * 
 *
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x534)
public class GetPhoneAuthCodeResp extends TlvSignal {
	/** 结果 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	/** 错误消息 */
	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * 结果
	 *
	 * @return the result
	 */

	public Long getResult() {
		// Tag 1 is decoded as unsigned 32-bit. The value is null if the reply did not contain it.
		return result;
	}

	/**
	 * 结果
	 *
	 * @param result
	 *            the result to set
	 */

	public void setResult(Long result) {
		this.result = result;
	}

	/**
	 * 消息
	 *
	 * @return the msg
	 */

	public String getMsg() {
		return msg;
	}

	/**
	 * 消息
	 *
	 * @param msg
	 *            the msg to set
	 */

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Output format is "GetPhoneAuthCodeResp:{result:..|msg:..}".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("GetPhoneAuthCodeResp:{");
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
		sb.append('}');
		return sb.toString();
	}
}
